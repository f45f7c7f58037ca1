/*
 * Draws a crash image centred on a point at 30 percent size, without rotation.
 */
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.image.ImageObserver;

public class CarCrash
{
 private Image image;
 AffineTransform affineTransform = new AffineTransform();

 public CarCrash(Image i)
 {
    image = i;
 }
 
 void draw(Graphics2D g2d, int x, int y, ImageObserver obs)
    {
        // The transform is reset on each call, so the image is centred on the origin, scaled, then
        // moved to (x, y).
        affineTransform.setToTranslation(x,y);
        affineTransform.scale(0.3,0.3);
        affineTransform.translate(-image.getWidth(obs)/2,-image.getHeight(obs)/2);
        g2d.drawImage(image, affineTransform, obs);
    }
}
