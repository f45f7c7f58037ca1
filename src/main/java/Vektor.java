/**
 * A move on the grid: start point (x, y) plus step (dx, dy), so its end is (x+dx, y+dy), which
 * hasSameEndPoint compares; getAngle gives the scaled direction in radians.
 */
public class Vektor {
  public int x, y, dx, dy;
  public Vektor(int x, int y, int dx, int dy) {
    this.x=x;
    this.y=y;
    this.dx=dx;
    this.dy=dy;
  }
  public String toString() {
	    return "Vektor x="+x+" y="+y+" dx="+dx+" dy="+dy;
  }
  public double getAngle(double xscale, double yscale) {
	    return Math.atan2(yscale*dy, xscale*dx);
  }

  public boolean hasSameEndPoint(Vektor v){
	  if(x+dx == v.x+v.dx && y+dy == v.y+v.dy)
		  return true;
	  else
		  return false;
  }

}
