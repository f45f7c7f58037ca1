// Stand-in for the browser's Java plug-in, which these machines lack: it creates
// the applet and calls init(), as the browser would, and nothing more.
public class AppletHost {
  public static void main(String[] args) {
    new VektorrennenApplet().init();
  }
}
