/**
 * Starts the game: builds the model and frame, injects the crash sound, loads the default track,
 * switches to race mode and only then shows the window.
 */
public class Vektorrennen  {

  public static void main(String[] args) {
    VRModel m = new VRModel();        // Daten-Modell
    if(args.length>0 && args[0].equals("applet")) {
          m.isApplet = true;
          System.out.println("AppletMode");
    }
    VRFrame s = new VRFrame(m);               // GUI-Anzeige

    WavPlayer sound = new WavPlayer("sounds/bumm.wav");
    m.setSound(sound);

    s.pack();
    VRFile vrf = new VRFile();
    vrf.loadFile(m, VRModel.DEFAULT_TRACK);
    m.setRaceMode(true);
    s.setVisible(true);
    s.toFront();
  }

}
