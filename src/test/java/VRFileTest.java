/*
 * Checks track loading from a text buffer and from the bundled track files.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.io.BufferedReader;
import java.io.StringReader;
import java.util.Arrays;

import org.junit.Test;

public class VRFileTest {

  @Test
  public void loadFromBuffer() throws Exception {
    VRModel m = new VRModel();
    new VRFile().loadFromBuffer(m, new BufferedReader(new StringReader(
      "# Strecke \"Test\"\nblock 3\nblock 5 6\nblock 7 8\n")));
    // Only the two well-formed block lines count, in file order; the comment line and the
    // one-number line add nothing.
    assertEquals(Arrays.asList(new Point(5, 6), new Point(7, 8)), m.blocks);
  }

  @Test
  public void standardTracks() {
    String[] names = {VRModel.DEFAULT_TRACK, "tracks/vrstandard_engekurven.txt", "tracks/vrstandard_einfach.txt"};
    for(String name : names) {
      VRModel m = new VRModel();
      new VRFile().loadFile(m, name);
      int border = 0;
      for(Point b : m.blocks) {
        if(b.x == 0 || b.x == 35 || b.y == 0 || b.y == 21)
          border++;
        // The area x 16..22, y 1..4, where the start vectors sit, must stay free.
        assertFalse(name + " " + b, b.x >= 16 && b.x <= 22 && b.y >= 1 && b.y <= 4);
      }
      // This is the full frame of the 36x22 grid: 2*36+2*22-4 = 112 cells, with each corner
      // counted once.
      assertEquals(name, 2*36 + 2*22 - 4, border);
      assertTrue(name, m.blocks.size() > border);
    }
  }
}
