/*
 * Pairs a grid point with an int distance2 and orders such pairs by that value, smallest first.
 */
import java.awt.Point;

public class PointDistance implements Comparable<PointDistance> {
  public Point point;
  public int distance2;

  PointDistance (Point point, int distance2) {
    this.point = point;
    this.distance2 = distance2;
  }

  /**
   * Equal distance2 counts as equal even when the points differ.
   */
  public int compareTo(PointDistance that) {
    if(this == that || this.distance2 == that.distance2)
      return 0;
    else if(this.distance2 > that.distance2)
      return 1;
    else
      return -1;
  }

  public String toString() {
    return "PointDistance[x=" + point.x + " y=" + point.y + " d2=" + distance2 + "]";
  }
}
