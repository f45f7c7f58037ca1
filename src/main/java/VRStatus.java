/*
 * Shows the game phase in a label and offers buttons that call straight into the shared VRModel:
 * finishing the track turns on race mode, and the others restart the game or switch between two
 * and three players. The panel registers itself as an observer, so the label text and the ready
 * button's state follow every model notification.
 */
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class VRStatus extends JPanel implements VRObserver {
  final VRModel m;
  JButton readyButton = new JButton("Strecke fertig");
  JLabel  stateLabel  = new JLabel("?");
  JButton playAgainButton   = new JButton("Nochmal Spielen");
  JButton twoPlayerButton   = new JButton("2 Spieler");
  JButton threePlayerButton   = new JButton("3 Spieler");
  public VRStatus(VRModel model) {
    this.m = model;
    setLayout(new FlowLayout());
    add(stateLabel);
    add(readyButton);
    add(playAgainButton);
    add(twoPlayerButton);
    add(threePlayerButton);
    class PlayAgainButtonActionListener implements ActionListener {
      public void actionPerformed(ActionEvent e) {
		      m.playAgain();
	    }
    }
    playAgainButton.addActionListener(new PlayAgainButtonActionListener());

    class ReadyButtonActionListener implements ActionListener {
      public void actionPerformed(ActionEvent e) {
        m.setRaceMode(true);
	    }
    }
    readyButton.addActionListener(new ReadyButtonActionListener());

    class TwoPlayerButtonActionListener implements ActionListener {
      public void actionPerformed(ActionEvent e) {
	      m.setNumPlayers(2);
      }
    }
    twoPlayerButton.addActionListener(new TwoPlayerButtonActionListener());

    class ThreePlayerButtonActionListener implements ActionListener {
      public void actionPerformed(ActionEvent e) {
        m.setNumPlayers(3);
	    }
    }
    threePlayerButton.addActionListener(new ThreePlayerButtonActionListener());

    m.addObserver(this);
    // Fills the label once, since no notification has arrived yet.
    modelChanged();
  }
  public void modelChanged() {
    stateLabel.setText(m.isRaceMode?"Rennen läuft!":"Strecke bauen ...");
    // The track can only be declared finished while it is still being built.
    readyButton.setEnabled(!m.isRaceMode);
  }
}
