/*
 * Opens a separate window showing the game's help as HTML: how each move may change a car's
 * vector, suggested rules, and how tracks are built, saved and loaded. Closing it disposes only
 * this window, and each menu request builds a new one.
 */
import javax.swing.JEditorPane;
import javax.swing.JFrame;

/* Help page for vektorrennen */

public class VRHelp extends JFrame {
  public VRHelp() {
    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

    setTitle("Vektorrennen Hilfe");
    // The content type is set before setText so the string is rendered as HTML instead of showing
    // the markup.
    JEditorPane jep = new JEditorPane();
    jep.setContentType("text/html");
    jep.setText (
    "<h1>Hilfe zu Vektorrennen</h1>"+
    "Falls du das Vektorrennen Spiel auf Rechenkästchenpapier kennst, brauchst "+
    "du diese Anleitung wahrscheinlich nicht. "+
    "<h2>Prinzip</h2>"+
    "Ein Auto (Vektor) hat eine Geschwindigkeit und eine Richtung. Bei jeden Zug kann der Vektor geändert "+
    "werden (eins länger oder kürzer, eins mehr links "+
    "oder mehr rechts). Jeder Spieler steuert einen "+
    "Vektor durch einen Rundkurs. Es gilt, geschickt "+
    "zu beschleunigen und rechtzeitig zu bremsen! "+
    "Gewonnen hat wer zuerst die Ziellinie wieder überquert. "+
    "<h2>Regeln</h2>"+
    "Wir haben bewusst fast keine Regeln eingebaut. Wir wünschen "+
    "euch viel Spaß dabei, eigene Regeln zu erfinden. "+
    "Hier einige Vorschläge für Regeln:"+
    "<ul>"+
    "<li>Abwechselnd (2 Spieler) oder reihum (3 Spieler) ziehen, gemäß der angezeigten Farbe."+
    "<li>Halte dich an die vorgegebenen neun erlaubten Punkte für den Zug."+
    "<li>Gegen die Wand fahren ist nicht erlaubt. Wenn es doch passiert, gibt das einen Strafpunkt."+
    "<li>Auf ein anderes Auto auffahren ist nicht erlaubt. Wenn es doch passiert, "+
    "gibt auch das einen Strafpunkt."+
    "<li>Beim Zieleinlauf zähle, wieviele Züge Abstand zwischen den Wagen ist. "+
    "Zähle eventuell vorhandene Strafpunkte hinzu."+
    "</ul>  <h2>Strecke bauen</h2>"+
    "Du kannst eine der mitgelieferten Strecken verwenden oder auch eigene Strecken anlegen, speichern "+
    "und laden. Bitte benutze dazu die Funktionen unter dem Menüpunkt \"Strecke\". "+
    "Einmal gesetzte Punkte können mit einen Texteditor wieder entfernt werden. "+
    "Strecke laden und speichern sind nur möglich bei lokaler Installation. "+
    "Beim Starten vom Internet sind Laden und Speichern aus Sicherheitsgründen deaktiviert.");

    // Goes into the frame's content pane, filling the centre of its default BorderLayout.
    add(jep);
    // Sizes the frame to the pane's preferred size, and HelpMenu packs again before showing it.
    pack();
  }
  /**
   * Unlike VRFrame's exit, this closes only the help window and leaves the JVM running.
   */
  public void exit() {
    setVisible(false);
    dispose();
  }
}
