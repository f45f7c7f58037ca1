/*
 * Lays out the track panel in the centre, a VRStatus panel below and three menus that act on the
 * shared VRModel. Each menu is an inner class that listens to its own items and dispatches on the
 * action command. That command defaults to the item's label, so a label and its comparison string
 * must change together. When isApplet is set, closing the window does not exit and the file items
 * are disabled.
 */
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

/* The main frame of vektorrennen, i.e. the application window */

public class VRFrame extends JFrame {
  private VRModel m;

  public  VRFrame(VRModel m) {
    this.m = m;
    if(!m.isApplet) setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    setTitle("Vektorrennen Version 2010-01-02");
    setLayout(new BorderLayout());

    JMenuBar mb = new JMenuBar();
    GameMenu gameMenu = new GameMenu(this);
    mb.add(gameMenu);
    TrackMenu trackMenu = new TrackMenu(this);
    mb.add(trackMenu);
    HelpMenu helpMenu = new HelpMenu(this);
    mb.add(helpMenu);
    setJMenuBar(mb);


    // Both panels get the same model instance that the menus act on.
    add(new VRBahn(m),"Center");
    add(new VRStatus(m),"South");
    
  }

  /**
   * Hides and disposes the frame before System.exit ends the JVM, and is called from the game
   * menu.
   */
  private void exit() {
    setVisible(false);
    dispose();
    System.exit(0);
  }

  class GameMenu extends JMenu implements ActionListener {
    VRFrame mw;

    public GameMenu(VRFrame f) {
      super("Spiel");
      mw = f;
      JMenuItem mi;
      add(mi = new JMenuItem("Nochmal spielen"));
      mi.addActionListener(this);
      add(mi = new JMenuItem("Beenden"));
      mi.addActionListener(this);
    }

    /**
     * Labels are matched exactly, and any other command is only logged.
     */
    public  void actionPerformed (ActionEvent e) {
      String item = e.getActionCommand();
      if(item.equals("Beenden")) {
        mw.exit();
      }
      else if(item.equals("Nochmal spielen")) {
        m.playAgain();
      } else
        System.out.println("PROBLEM: Selected SpielMenu "+item);
    }
  }


  /**
   * Each action builds a new VRFile with this frame as the dialog owner.
   */
  class TrackMenu extends JMenu implements ActionListener {
    VRFrame mw;

    public TrackMenu(VRFrame f) {
      super("Strecke");
      mw = f;
      JMenuItem mi;
      add(mi = new JMenuItem("Lade Strecke \"Hallo\""));
      mi.addActionListener(this);
      add(mi = new JMenuItem("Lade Strecke \"Enge Kurven\""));
      mi.addActionListener(this);
      add(mi = new JMenuItem("Lade Strecke \"Vollgas\""));
      mi.addActionListener(this);
      add(mi = new JMenuItem("Strecke ausbauen"));
      mi.addActionListener(this);
      add(mi = new JMenuItem("Neue Strecke bauen"));
      mi.addActionListener(this);
      add(mi = new JMenuItem("Laden von Datei ..."));
      mi.addActionListener(this);
      // The file items are off when isApplet is set, and the help text likewise says loading and
      // saving are disabled when the game is started from the web.
      mi.setEnabled(!m.isApplet);
      add(mi = new JMenuItem("Speichern in Datei ..."));
      mi.addActionListener(this);
      mi.setEnabled(!m.isApplet);
    }

    public void actionPerformed (ActionEvent e) {
      String item = e.getActionCommand();
      // Built-in tracks use relative names that VRFile looks up as resources beside VRModel before
      // trying them as files.
      if(item.equals("Lade Strecke \"Hallo\"")) {
        VRFile vrf = new VRFile(mw);
        vrf.loadFile(mw.m,"tracks/vrstandard_hallo.txt");
      } else if(item.equals("Lade Strecke \"Enge Kurven\"")) {
        VRFile vrf = new VRFile(mw);
        vrf.loadFile(mw.m,"tracks/vrstandard_engekurven.txt");
      } else if(item.equals("Lade Strecke \"Vollgas\"")) {
        VRFile vrf = new VRFile(mw);
        vrf.loadFile(mw.m,"tracks/vrstandard_einfach.txt");
      } else if(item.equals("Neue Strecke bauen")) {
         // "Neue Strecke bauen" clears the track, while "Strecke ausbauen" keeps it and leaves
         // race mode, so VRBahn turns drags and releases into blocks again.
         m.clearTrack();
      } else if(item.equals("Strecke ausbauen")) {
         m.setRaceMode(false);
      } else if(item.equals("Laden von Datei ...")) {
        VRFile vrf = new VRFile(mw);
        vrf.loadFile(mw.m);
      } else if(item.equals("Speichern in Datei ...")) {
        VRFile vrf = new VRFile(mw);
        vrf.saveFile(mw.m);
      } else
        System.out.println("PROBLEM: Selected TrackMenu "+item);
    }
  }

  /**
   * Each "Hilfe" click opens a new VRHelp window, and "Über ..." shows a modal plain-message
   * dialog over the frame.
   */
  class HelpMenu extends JMenu implements ActionListener {
    VRFrame mw;

    public HelpMenu(VRFrame f) {
      super("Hilfe");
      mw = f;
      JMenuItem mi;
      add(mi = new JMenuItem("Hilfe"));
      mi.addActionListener(this);
      add(mi = new JMenuItem("Über ..."));
      mi.addActionListener(this);
    }

    public  void actionPerformed (ActionEvent e) {
      String item = e.getActionCommand();
      // Every menu event is written to standard output before dispatch.
      System.out.println("actionperformed" + e);
      if(item.equals("Hilfe")) {
        VRHelp help = new VRHelp();
        help.pack();
        help.setVisible(true);
        help.toFront();
      }
      else if(item.equals("Über ...")) {
        JOptionPane.showMessageDialog(mw,
        "Anna und Bernd Muster, 2009.\n"+
        "Dieses Programm ist \"Freie Software\". "+
        "Lizenz: GPL, siehe http://www.gnu.org/licenses/\n"+
        "Quelltext abrufbar unter http://www.autoren.example\n",
        "Über dieses Programm",
        JOptionPane.PLAIN_MESSAGE);
      } else
        System.out.println("PROBLEM: Selected HelpMenu "+item);
    }
  }
}
