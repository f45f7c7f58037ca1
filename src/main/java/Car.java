/*
 * Holds a car's colour and image and draws the image turned and shrunk.
 */
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.image.ImageObserver;

public class Car
{
 private Image image;
 AffineTransform m_affineTransform = new AffineTransform();
 private Color color;

 public Car(Color c, Image i)
 {
    image = i;
    color = c;
 }
 
 public Color getColor()
  {
    return color;
  }

 void draw(Graphics2D g2d, int x, int y, double angle, ImageObserver obs)
    {
        // The transform is reset on each call. The steps then act on the image in reverse order:
        // centre it on the origin, rotate by -angle, scale by 0.3, and move it to (x, y).
        m_affineTransform.setToTranslation(x,y);
        m_affineTransform.scale(0.3,0.3);
        m_affineTransform.rotate(-angle);
        m_affineTransform.translate(-image.getWidth(obs)/2,-image.getHeight(obs)/2);
        g2d.drawImage(image, m_affineTransform, obs);
    }
}
