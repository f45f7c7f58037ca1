/*
 * Maps between pixels and grid indices (i, j) through bw and bh, with j counted upward from the
 * bottom, both to paint the VRModel and to turn mouse input into model changes. In build mode,
 * releasing over a cell or dragging across cells adds blocks. In race mode, a release adds a move
 * only if the pressed cell is still highlighted. Later paint layers cover earlier ones.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Iterator;

import javax.swing.JPanel;

// Drawing of tracks. Handling of mouse events.

public class  VRBahn extends JPanel implements VRObserver, MouseMotionListener, MouseListener, ComponentListener {
  VRModel m;

  public VRBahn(VRModel m) {
    this.m = m;
    m.addObserver(this);
    setPreferredSize(new Dimension(1015, 620));
    addMouseMotionListener(this);
    addMouseListener(this);
    addComponentListener(this);
    // At construction the panel has no size yet, so componentResized runs handleResize again once
    // the panel is laid out.
    handleResize();
  }

  int pointi = 0;
  int pointj = 0;
  boolean pointIsSelected = false;
  int pointsi = 0;
  int pointsj = 0;
  int height;
  int width;
  /**
   * Pixel size of one grid step, taken from the panel size minus 10 pixels so the 5-pixel margins
   * used by i2x and j2y fit.
   */
  private float bw;
  private float bh;

  private void handleResize() {
    height = getHeight();
    width = getWidth();
    bw = (width -10)/(float) VRModel.numDotsX;
    bh = (height -10)/(float) VRModel.numDotsY;
  }


  public void componentHidden (ComponentEvent e) {} 
  public void componentMoved (ComponentEvent e) {} 
  public void componentResized (ComponentEvent e) {
    handleResize();
  }
  public void componentShown (ComponentEvent e) {} 

  public void mouseMoved (MouseEvent e) {
    pointi = x2i(e.getX());
    pointj = y2j(e.getY());
    pointIsSelected = false;
    repaint();
  }

  public void mouseDragged (MouseEvent e) {
    int i = x2i(e.getX());
    int j = y2j(e.getY());
    // In race mode, leaving the pressed cell cancels the highlight and returning to it restores
    // it, so the position at release decides the move.
    if(m.isRaceMode) { 
      if(i == pointsi && j == pointsj)
	pointIsSelected = true;
      else
	pointIsSelected = false;
    } 
    else {
      m.addBlock(new Point(i,j));
      pointIsSelected = false;
    }
    repaint();
  }

  public void mouseEntered (MouseEvent e) {} 
  public void mouseExited (MouseEvent e) {} 

  public void mousePressed (MouseEvent e) {
    pointi = x2i(e.getX());
    pointj = y2j(e.getY());
    pointsi = pointi;
    pointsj = pointj;
    // Race mode highlights the pressed cell at once, so a click without a drag also makes a move.
    if(m.isRaceMode) 
      pointIsSelected = true;
    repaint();
  }

  public void mouseReleased (MouseEvent e) {
    pointi = x2i(e.getX());
    pointj = y2j(e.getY());
    if(!m.isRaceMode)
      m.addBlock(new Point(pointi,pointj));
    else if(pointIsSelected) {
      // The new Vektor starts where the one from getLastVektor ends and reaches the released cell:
      // a last move at (2,3) with step (1,0) ends at (3,3), so a release at (5,4) gives step
      // (2,1).
      Vektor v = m.getLastVektor();
      m.addVektor(new Vektor(v.x + v.dx, v.y + v.dy, pointi - (v.x + v.dx), pointj - (v.y + v.dy)));
      pointIsSelected = false;
    }
    repaint();
  }
  public void mouseClicked (MouseEvent e) {} 


  private int x2i(int x) {
    // Adds 0.5 before truncating to round to the nearest dot: with bw = 10, x = 47 gives 5.2, so
    // the cell is 5.
    return (int) (x/bw + 0.5f);
  }

  private int y2j(int y) {
    return (int) ((height - y)/bh + 0.5f);
  }

  private int i2x(float i) {
    return (int) (i*bw) + 5; // Kleiner Offset, damit der Punkt in i=0 nicht abgschnitten wird
  }


  private int j2y(float j) {
    return height - (int) (j*bh) - 5;
  }

  private int i2x(int i) {
    return i2x((float) i);
  }

  private int j2y(int j) {
    return j2y((float) j);
  }

  public void paintComponent (Graphics g) {
    super.paintComponent(g);
    int i,j;

    // Ziellinie
    g.setColor(Color.green);
    // Vertical line at mid-width, from about 1.5 to 4.5 grid steps above the bottom edge.
    g.drawLine(width/2, (int) (height - 1.5*bh), width/2, (int) (height - 4.5*bh));

    // Blockierte Felder
    Iterator<Point> bi = m.blocks.iterator();
    g.setColor(Color.GRAY);
    while(bi.hasNext()) {
      Point block = bi.next();
      // Covers the cell whose lower-left dot is (x, y), hence j2y(y + 1) for the top edge, padded
      // by a pixel on each side so neighbouring blocks join.
      g.fillRect(i2x(block.x)-1,j2y(block.y+1)-1,(int) (bw + 0.5f) + 2,(int) (bh + 0.5f) + 2);    
    }

    // Punkte in der Rennbahn
    g.setColor(Color.MAGENTA);
    for(i=0; i<VRModel.numDotsX; i++) {
      for(j=0; j<VRModel.numDotsY; j++)
        g.fillOval(i2x(i)-2,j2y(j)-2,4,4);
    }

    // Pfeile
    boolean atEnd = false;
    // Draws move i of every player before move i + 1 of any player, until a pass finds no player
    // with that many moves.
    i=0;
    while(atEnd == false) {
      Iterator<Player> pi = m.players.iterator(); 
      atEnd = true;
      while(pi.hasNext()) {
	Player p = pi.next();
	if(i<p.path.size()) {
	  Vektor v = p.path.get(i);
	  g.setColor(p.getColor());
          drawArrow(g, i2x(v.x), j2y(v.y), i2x(v.x+v.dx), j2y(v.y+v.dy));
	  atEnd = false;
        }

      }
      i++;
    }

    // cars
    Iterator<Player> pi = m.players.iterator(); 
    while(pi.hasNext()) {
      Player p = pi.next();
      // Each car sits at the end of its latest Vektor, and getAngle is given the pixel size of a
      // grid step along each axis.
      Vektor v = p.path.get(p.path.size()-1);
      p.car.draw((Graphics2D) g, i2x(v.x+v.dx), j2y(v.y+v.dy), v.getAngle(width/(float) VRModel.numDotsX,height/(float) VRModel.numDotsY), this);
    }

    // Crash
    Iterator<Player> pi2 = m.players.iterator();
    while(pi2.hasNext()) {
       Player p = pi2.next();
       Iterator<PointFloat> cpi = p.crashPoints.iterator();
    
       while(cpi.hasNext()) {
         PointFloat cp = cpi.next();
         for(i=2; i<10; i+=2) {
           g.setColor(Color.red);
           g.drawOval(i2x(cp.x)-i,j2y(cp.y)-i,2*i,2*i);
         }  
         m.carCrash.draw((Graphics2D) g, i2x(cp.x), j2y(cp.y), this);
       }
 

}


    // Mögliche Punkte
    if(m.isRaceMode) {
      Iterator<Point> ppi = m.getCurrentPlayer().possiblePoints.iterator();
      g.setColor(m.getCurrentPlayer().getColor());
      while(ppi.hasNext()) {
        Point pp = ppi.next();
        g.drawOval(i2x(pp.x)-6,j2y(pp.y)-6,12,12);
      }
    }



    // Auf Punkt zeigen
    if(pointIsSelected) {
      g.setColor(Color.ORANGE);
      g.drawOval(i2x(pointi)-4,j2y(pointj)-4,8,8);
      g.drawOval(i2x(pointi)-5,j2y(pointj)-5,10,10);
      g.drawOval(i2x(pointi)-6,j2y(pointj)-6,12,12);
    }

    // Mauszeiger
    g.setColor(Color.BLACK);
    g.drawOval(i2x(pointi)-3,j2y(pointj)-3,6,6);
  }

  /**
   * Each head stroke starts 90 percent along the shaft and is offset sideways by 10 percent of its
   * length: a shaft from (0,0) to (100,0) gets strokes from (90,-10) and (90,10).
   */
  private void drawArrow(Graphics g, int x0, int y0, int x1, int y1) {
    int deltaX = x1 - x0;
    int deltaY = y1 - y0;
    double frac = 0.1;

    g.drawLine(x0,y0,x1,y1);
    g.drawLine(x0 + (int)((1-frac)*deltaX + frac*deltaY), y0+(int)((1-frac)*deltaY - frac*deltaX), x1, y1);
    g.drawLine(x0 + (int)((1-frac)*deltaX - frac*deltaY), y0+(int)((1-frac)*deltaY + frac*deltaX), x1, y1);
  }

  public void modelChanged () {
    repaint();
  }
}
