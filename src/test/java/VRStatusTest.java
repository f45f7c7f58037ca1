/*
 * Presses the status panel's buttons and checks the model they act on: restarting, starting the
 * race, and switching between two and three players.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import org.junit.Before;
import org.junit.Test;

public class VRStatusTest {
  VRModel m;
  VRStatus status;

  @Before
  public void setUp() {
    m = new VRModel();
    m.setSound(new WavPlayer("sounds/bumm.wav"));
    status = new VRStatus(m);
  }

  @Test
  public void playAgainButton() {
    // Ends at (19,0), on the frame row y=0.
    m.addVektor(new Vektor(19, 2, 0, -2));           // Blau in die Wand
    m.addVektor(new Vektor(19, 3, 1, 0));
    // Restart puts every player back to a single start vector with no crash points.
    status.playAgainButton.doClick();
    for(Player p : m.players) {
      assertEquals(1, p.path.size());
      assertEquals(0, p.crashPoints.size());
    }
    assertEquals("Vektor x=18 y=2 dx=1 dy=0", m.players.get(0).path.get(0).toString());
    assertEquals(0, m.who);
  }

  @Test
  public void readyButton() {
    assertEquals("Strecke bauen ...", status.stateLabel.getText());
    status.readyButton.doClick();
    assertTrue(m.isRaceMode);
    // Once the race has started, the ready button is disabled.
    assertFalse(status.readyButton.isEnabled());
    assertEquals("Rennen läuft!", status.stateLabel.getText());
  }

  @Test
  public void threeThenTwoPlayers() {
    m.addVektor(new Vektor(19, 2, 1, 0));
    status.twoPlayerButton.doClick();                // schon 2 Spieler: nichts ändert sich
    assertEquals(2, m.players.get(0).path.size());

    // Adding the third player restarts the race: player 0 is back to its start vector and the turn
    // returns to 0.
    status.threePlayerButton.doClick();
    assertEquals(3, m.players.size());
    Player yellow = m.players.get(2);
    assertEquals(new Color(167, 162, 51), yellow.getColor());
    assertEquals("Vektor x=18 y=4 dx=1 dy=0", yellow.path.get(0).toString());
    assertEquals(1, m.players.get(0).path.size());
    assertEquals(0, m.who);

    // Going back to two players drops yellow and again gives the turn to player 0.
    status.twoPlayerButton.doClick();
    assertEquals(2, m.players.size());
    assertEquals(0, m.who);
  }
}
