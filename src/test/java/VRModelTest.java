/*
 * Checks the model's collision handling against a block and against another car, and that clearing
 * the track keeps only the frame.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Point;

import org.junit.Before;
import org.junit.Test;

public class VRModelTest {
  VRModel m;

  @Before
  public void setUp() {
    m = new VRModel();
    m.setSound(new WavPlayer("sounds/bumm.wav"));
  }

  /**
   * Reads the current player before the move and expects exactly one new crash point at (x, y).
   */
  private void assertCrash(Vektor v, float x, float y) {
    Player p = m.getCurrentPlayer();
    int n = p.crashPoints.size();
    m.addVektor(v);
    assertEquals(v.toString(), n + 1, p.crashPoints.size());
    PointFloat cp = p.crashPoints.get(n);
    assertEquals(x, cp.x, 1e-6);
    assertEquals(y, cp.y, 1e-6);
  }

  @Test
  public void crashIntoWallOnEachEdge() {
    m.addBlock(new Point(10, 10));                  // Feld von (10,10) bis (11,11)
    // Example: from (9,10) the line (2,1) reaches x=10 halfway, at y=10.5; each case below hits
    // its edge halfway in the same way.
    assertCrash(new Vektor(9, 10, 2, 1), 10, 10.5f);  // von links
    assertCrash(new Vektor(12, 10, -2, 1), 11, 10.5f); // von rechts
    assertCrash(new Vektor(10, 12, 1, -2), 10.5f, 11); // von oben
    assertCrash(new Vektor(10, 9, 1, 2), 10.5f, 10);  // von unten
    Player p = m.getCurrentPlayer();
    int n = p.crashPoints.size();
    // Ends at (9,10), one short of the block's left edge at x=10.
    m.addVektor(new Vektor(7, 10, 2, 0));            // hält vor der Wand
    assertEquals(n, p.crashPoints.size());
  }

  @Test
  public void crashIntoOtherCar() {
    Player p = m.getCurrentPlayer();
    m.addVektor(new Vektor(19, 2, 0, 1));            // auf das Ende von Rot (19,3)
    assertEquals(1, p.crashPoints.size());
    // The crash point is the other car's end point itself.
    assertEquals(19, p.crashPoints.get(0).x, 1e-6);
    assertEquals(3, p.crashPoints.get(0).y, 1e-6);
  }

  @Test
  public void newTrackLeavesOnlyTheBorder() {
    new VRFile().loadFile(m, VRModel.DEFAULT_TRACK);
    m.setRaceMode(true);
    m.clearTrack();
    // Clearing also leaves race mode; 112 is the frame of the 36x22 grid.
    assertFalse(m.isRaceMode);
    assertEquals(2*36 + 2*22 - 4, m.blocks.size());
    for(Point b : m.blocks)
      assertTrue(b.toString(), b.x == 0 || b.x == 35 || b.y == 0 || b.y == 21);
  }
}
