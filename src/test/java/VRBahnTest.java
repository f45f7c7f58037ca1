/*
 * Drives the track panel with hand-made mouse events and checks the model: in race mode a click
 * adds a vector, and in build mode clicks and drags add blocks.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.event.MouseEvent;

import org.junit.Before;
import org.junit.Test;

public class VRBahnTest {
  VRModel m;
  VRBahn bahn;

  @Before
  public void setUp() {
    m = new VRModel();
    m.setSound(new WavPlayer("sounds/bumm.wav"));
    bahn = new VRBahn(m);
    bahn.setSize(1015, 620);
    // Called by hand, because no window lays out the panel.
    bahn.componentResized(null);
  }

  // Mausereignis auf dem Gitterpunkt (i,j), so wie VRBahn ihn zeichnet
  private MouseEvent at(int id, int i, int j) {
    // Example: i=20, j=2 gives x=(int)558.3+5=563 and y=620-(int)55.5-5=560; y is flipped so row 0
    // sits at the bottom.
    int x = (int) (i*1005/36f) + 5;
    int y = 620 - (int) (j*610/22f) - 5;
    return new MouseEvent(bahn, id, 0, 0, x, y, 1, false);
  }

  private void click(int i, int j) {
    bahn.mousePressed(at(MouseEvent.MOUSE_PRESSED, i, j));
    bahn.mouseReleased(at(MouseEvent.MOUSE_RELEASED, i, j));
  }

  @Test
  public void raceMoveByMouse() {
    m.setRaceMode(true);
    bahn.mousePressed(at(MouseEvent.MOUSE_PRESSED, 20, 2));
    bahn.mouseDragged(at(MouseEvent.MOUSE_DRAGGED, 21, 2));
    bahn.mouseReleased(at(MouseEvent.MOUSE_RELEASED, 21, 2));
    assertEquals("moved away after press: no move", 1, m.players.get(0).path.size());
    assertEquals(0, m.who);

    click(20, 2);
    Player p = m.players.get(0);
    assertEquals(2, p.path.size());
    // The new vector starts at (19,2), where the start vector ends, and reaches the clicked point
    // (20,2).
    assertEquals("Vektor x=19 y=2 dx=1 dy=0", p.path.get(1).toString());
    assertEquals(1, m.who);
  }

  @Test
  public void buildTrackByMouse() {
    m.setRaceMode(false);
    int n = m.blocks.size();
    click(10, 10);
    assertEquals(n + 1, m.blocks.size());
    assertTrue(m.blocks.contains(new Point(10, 10)));
    // Clicking the same cell again adds no duplicate.
    click(10, 10);
    assertEquals(n + 1, m.blocks.size());
    bahn.mouseDragged(at(MouseEvent.MOUSE_DRAGGED, 11, 10));
    assertTrue(m.blocks.contains(new Point(11, 10)));
    assertEquals(1, m.players.get(0).path.size());
  }
}
