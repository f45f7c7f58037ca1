/*
 * Tracks are stored as text with one "block x y" line per blocked cell. A load may name a
 * class-path resource, a file path or a file picked in a dialog. Each source becomes a URL that is
 * read line by line into the VRModel after its blocks are removed. Saving writes the model's
 * blocks in the same format. The dialog and name methods print I/O errors, while loadFromBuffer
 * passes them on.
 */
import java.awt.FileDialog;
import java.awt.Point;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;

import javax.swing.JFrame;

/* Code for loading and saving of tracks. */

public class VRFile {
  JFrame parent = null;

  /**
   * Accepts only names ending in .txt or .TXT, so a name ending in .Txt is hidden.
   */
  private class TextFileFilter implements FilenameFilter {
    public boolean accept(File dir, String name) {
      if(name.endsWith(".txt") || name.endsWith(".TXT"))
        return true;
      return false;
    }
  }

  public VRFile(JFrame f) {
     parent = f;
  }

  public VRFile() {}

  /**
   * Starts in the Desktop folder under the user's home and returns the chosen directory joined to
   * the file name, or null when cancelled.
   */
  private String selectFile(String title, int mode) {
    String directory;
    directory = System.getProperty("user.home") + File.separator + "Desktop";
    FileDialog d = new FileDialog(parent, title, mode);

    TextFileFilter fnf = new TextFileFilter();

    d.setDirectory(directory);
    d.setFilenameFilter(fnf);
    d.setVisible(true);
    String fileName = d.getFile();
    if(fileName == null)
      return null;
    directory = d.getDirectory();
    System.out.println("You selected: " + fileName + " directory " + directory);
    return directory + File.separatorChar + fileName;
  }


  private void loadFile(VRModel m, URL u) {
    BufferedReader input = null;
    try {
      input = new BufferedReader( new InputStreamReader(u.openStream()));
      loadFromBuffer(m, input);
    }

    catch (IOException ex){
      ex.printStackTrace();
    }
    // Closing happens outside the try, so a read failure is printed first and the reader is still
    // closed. Blocks parsed before the failure stay in the model.
    if(input != null)
      try {
        input.close();
      }
      catch (IOException ex){
        System.err.println("could not close"+u);
      }
  }

  public void loadFile(VRModel m, String fileName) {
    // Tries a resource next to the VRModel class first, so bundled track names resolve, then falls
    // back to a file: URL built from the name.
    URL u = VRModel.class.getResource(fileName);
    if(u == null) {
      try {
        u = new URL("file:"+fileName);
      }
      catch (MalformedURLException e) {
        System.out.println("cannot find " + fileName);
      }
    }
	
    loadFile(m, u);
  }

  public void loadFile(VRModel m) {
    String fileName = selectFile("Lade Rennbahn",FileDialog.LOAD);
    if(fileName == null)
      return;
    URL u = null;
    try {
      u = new URL("file:"+fileName);
    }
    catch (MalformedURLException e) {
      System.out.println("cannot construct URL for " + fileName);
    }
    loadFile(m, u);
  }


  public void loadFromBuffer(VRModel m, BufferedReader input) throws IOException {
    int lineNo = 0;
    String line = null;	    // not declared within while loop
    m.removeAllBlocks();
    while (( line = input.readLine()) != null){
      lineNo++;
      parseLine(lineNo, line, m);
    }
    m.modelChanged();
  }

  private void  parseLine (int lineNo, String line, VRModel m) {
    if(line.startsWith("#"))
      return; // this line is a comment
    Point p = new Point();
    // Splits on runs of whitespace, so "block 3 7" adds (3,7). An empty or indented line gives an
    // empty f[0] and is reported. A non-numeric coordinate throws NumberFormatException out of the
    // load.
    String[] f = line.split("\\s+");
    if(f.length >= 1) {
      if(f[0].equals("block")) {
        if(f.length == 3) {
          p.x = Integer.parseInt(f[1]);
          p.y = Integer.parseInt(f[2]);
          m.addBlock(p);
        } else
          System.out.println("line " + lineNo + ": unrecognized block line format: " + line);
      } else
        System.out.println("line " + lineNo + ": unrecognized line type: " + line);
    }
  }
      
  public void saveFile(VRModel m) {
    String fileName = selectFile("Speichere Rennbahn",FileDialog.SAVE);
    if(fileName == null)
      return;
    // The check ignores case: "oval" becomes "oval.txt" and "oval.TXT" is kept. FileWriter then
    // overwrites any existing file.
    if(!fileName.matches("(?i).*\\.TXT$")) {
      System.out.println("filename " + fileName + " does not end in .txt");
      fileName = fileName.concat(".txt");
    }
    BufferedWriter output;
    try {
      output = new BufferedWriter(new FileWriter(new File(fileName)));
      try {
        Iterator<Point> bi = m.blocks.iterator();
        while(bi.hasNext()) {
          Point block = bi.next();
          output.write("block "+block.x + " "+block.y);
          output.newLine();
        }
      }
      finally {
        // Closes the writer even when a write fails, and the outer catch then prints the error.
        output.close();  
      }
    }
    catch (IOException ex){
      ex.printStackTrace();
    }
  }
}
