/*
 * Applet entry that runs the desktop main in applet mode.
 */
import javax.swing.JApplet;

public class VektorrennenApplet extends JApplet {
  public void init() {
      Vektorrennen.main(new String[] {"applet"});
  }
}
