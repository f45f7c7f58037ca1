/*
 * Plays a sound clip found on the classpath, or else at a file: URL built from the name; play does
 * nothing when no clip was created.
 */
import java.applet.Applet;
import java.applet.AudioClip;
import java.net.MalformedURLException;
import java.net.URL;

public class WavPlayer  {
  AudioClip sound =null;

  private URL getURL(String name) {
    URL url = VRModel.class.getResource(name);
    if(url == null) {
      try {
          url = new URL("file:"+name);
      } catch(MalformedURLException e) { 
          System.out.println("cannot find "+name);
      }
    }
    return url;
  }

  public WavPlayer(String name){
    sound = Applet.newAudioClip(getURL(name));
  }
  public void play(){
    if(sound != null)
      sound.play();
  }
}
