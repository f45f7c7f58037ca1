/**
 * Mutable pair of float grid coordinates, used for crash points.
 */
public class PointFloat {
  public float x, y;

  PointFloat (float x, float y) {
    this.x = x;
    this.y = y;
  }
}
