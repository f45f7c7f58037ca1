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
    ActionListener playAgainButtonActionListener = new PlayAgainButtonActionListener();
    playAgainButton.addActionListener(playAgainButtonActionListener);

    class ReadyButtonActionListener implements ActionListener {
      public void actionPerformed(ActionEvent e) {
        m.setRaceMode(true);
	    }
    }
    ActionListener readyButtonActionListener = new ReadyButtonActionListener();
    readyButton.addActionListener(readyButtonActionListener);

    class TwoPlayerButtonActionListener implements ActionListener {
      public void actionPerformed(ActionEvent e) {
	      m.setNumPlayers(2);
      }
    }
    ActionListener twoPlayerButtonActionListener = new TwoPlayerButtonActionListener();
    twoPlayerButton.addActionListener(twoPlayerButtonActionListener);

    class ThreePlayerButtonActionListener implements ActionListener {
      public void actionPerformed(ActionEvent e) {
        m.setNumPlayers(3);
	    }
    }
    ActionListener threePlayerButtonActionListener = new ThreePlayerButtonActionListener();
    threePlayerButton.addActionListener(threePlayerButtonActionListener);

    m.addObserver(this);
    modelChanged();
  }
  public void modelChanged() {
    stateLabel.setText(m.isRaceMode?"Rennen läuft!":"Strecke bauen ...");
    readyButton.setEnabled(!m.isRaceMode);
  }
}
