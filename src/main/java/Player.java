/*
 * Tracks one player's car, moves and crash points, and each added move refreshes the nine
 * candidate grid points for the next move.
 */
import java.awt.Color;
import java.awt.Point;
import java.util.ArrayList;

public class Player {
  public ArrayList<Vektor> path = new ArrayList<Vektor>();
  public ArrayList<Point> possiblePoints = new ArrayList<Point>();
  public ArrayList<PointFloat> crashPoints = new ArrayList<PointFloat>(); 
  public Car car;

  public Player(Car c) {
    car = c;
  }
  
  public Color getColor() {
    return car.getColor();
  }

  public void add (Vektor v) {
    path.add(v);
    // The centre repeats the last step from its end: x = 3 and dx = 2 end at 5, so the centre is 7
    // and the candidates run from 6 to 8.
    Point center = new Point(v.x+2*v.dx, v.y+2*v.dy);
    possiblePoints.clear();
    for(int i = -1; i<=1; i++)
      for(int j = -1; j<=1; j++)
        possiblePoints.add(new Point(center.x+i, center.y+j));
  }
  
  public void addCrashPoint (PointFloat p)
   {
    crashPoints.add(p);
   }
  
  public void clear() {
    path.clear(); 
    crashPoints.clear();
  }
}
