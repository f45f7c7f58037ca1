/*
 * Holds the state of a vector race on a 36 by 22 dot grid: the players and their paths, the
 * blocked cells of the track, whose turn it is and the race-mode flag. Moves enter through
 * addVektor, which tests each new vector against the blocks and against the other players' last
 * end points, records any crash point, and passes the turn on. playAgain and clearTrack reset the
 * game, and modelChanged pushes changes to the registered VRObserver objects.
 */
import java.awt.Color;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.ListIterator;

public class VRModel {
  public boolean     isApplet = false;
  public static final int numDotsX = 36;
  public static final int numDotsY = 22;
  ArrayList<Player>   players = new ArrayList<Player>();
  private int         numPlayers = 2;
  /**
   * Index into players of the player who moves next; addVektor advances it modulo numPlayers.
   */
  int                 who;
  boolean             isRaceMode = false;
  /**
   * Blocked unit cells; a Point (x, y) covers the square from x to x+1 and y to y+1, which is how
   * intersects tests it.
   */
  ArrayList<Point>    blocks  =  new ArrayList<Point>();
  CarCrash            carCrash = null;
  ArrayList<VRObserver> observers = new ArrayList<VRObserver>();
  public static final String DEFAULT_TRACK      = "tracks/vrstandard_hallo.txt"; 

  private Image fetchImage(String name) {
    Image image=null;
    URL url = VRModel.class.getResource(name);	// relative URL
    if(url!=null) {
	    image = Toolkit.getDefaultToolkit().getImage(url);
    } else{
      image = Toolkit.getDefaultToolkit().getImage(name);
    }
    return image;
  }

  public VRModel() {
    carCrash = new CarCrash(fetchImage("images/crash_mini.gif"));
    players.add(new Player(new Car(Color.blue, fetchImage("images/bluecar.gif"))));
    players.add(new Player(new Car(Color.red, fetchImage("images/redcar.gif"))));
    who = 0;
    // Players must exist before the start vectors are added, since addVektor reads
    // players.get(who); blocks are still empty here, so findCrash finds nothing.
    setInitialVektors();
    setBorder();
  }
  public void setNumPlayers(int n) {
    if(numPlayers==n) {
        System.out.println("setNumPlayers: no change.");
        return;
    }
    // Only the 2-to-3 and 3-to-2 switches are handled; who is set to 2 so the start vector goes
    // into the new third player's path.
    if(numPlayers==2 && n==3) {
	    players.add(new Player(new Car(new Color(167,162,51), fetchImage("images/yellowcar.gif"))));
	    who = 2;
	    addVektor(new Vektor(18, 4, 1, 0));
	    } else if(numPlayers==3 && n==2) {
		  players.remove(2);
		  who = 0;
	    } else System.err.println("VRModel.setNumPlayers -- unexpected usage");
	    numPlayers = n;
	    playAgain();
  }
  /**
   * Adds one start vector per player in turn order; each addVektor advances who, so starting from
   * 0 it ends back at 0.
   */
  private void setInitialVektors() {
	    addVektor(new Vektor(18, 2, 1, 0));
	    addVektor(new Vektor(18, 3, 1, 0));
	    if(numPlayers==3) addVektor(new Vektor(18, 4, 1, 0));
  }
  private void setBorder() {
    for(int i=0; i<numDotsX; i++) {                     // top
	    addBlock(new Point(i, numDotsY-1));
	    }
    for(int i=0; i<numDotsX; i++) {                     // bottom
	    addBlock(new Point(i, 0));
    }
    for(int j=0; j<numDotsY; j++) {                     // left
	    addBlock(new Point(0, j));
    }
    for(int j=0; j<numDotsY; j++) {                     // right
	    addBlock(new Point(numDotsX-1, j));
    }
  }
  public void playAgain() {
    Iterator<Player> pi = players.iterator();
    while(pi.hasNext()) {
	    pi.next().clear();
    }
    // Reset before setInitialVektors so each start vector goes to the matching player.
    who = 0;
    setInitialVektors();
    modelChanged();
  }
  public void clearTrack() {
    isRaceMode = false;
    blocks.clear();
    setBorder();
    playAgain();
  }
  public void modelChanged() {
    Iterator<VRObserver> oi = observers.iterator();
    while(oi.hasNext()) {
      oi.next().modelChanged();
    }
  }
  public Player getCurrentPlayer() {
    return players.get(who);
  }
  public Vektor getLastVektor() {
    Player p = players.get(who);
    return p.path.get(p.path.size()-1);
  }
  /**
   * The crash check runs before the vector is appended, and the vector is appended whether or not
   * it crashes.
   */
  public void addVektor(Vektor v) {
    Player  p = players.get(who);
    PointFloat crashPoint = findCrash(v);
    p.add(v);
    if(crashPoint != null) {
   	  sound.play();
   	  p.addCrashPoint(crashPoint);
    }
      // check all the other players paths if we are on the same spot
    for(int k = 0; k < numPlayers; k++){
  	  if(k != who){
   		  Player other = players.get(k);
   		  if(other.path.size()>0){
        Vektor v2 = other.path.get(other.path.size()-1);
        // Ending on another player's current end point counts as a crash at that shared point.
        if(v2.hasSameEndPoint(v)){
    	  PointFloat crashPoint2 = new PointFloat(
    	            v2.x + v2.dx, v2.y + v2.dy);
       	    sound.play();
  	        p.addCrashPoint(crashPoint2);
        }
      }
    }
   }
   who = (who + 1) % numPlayers;
  }
  /**
   * Blocks are sorted through PointDistance, built from the squared distance between the vector's
   * start and the block corner (start (5,5), block (7,4) gives 4+1=5); the first block in that
   * order that the vector crosses gives the crash point.
   */
  private PointFloat findCrash(Vektor v) {
    PointFloat  crashPoint = null;
    ArrayList<PointDistance> blocksDistance = new ArrayList<PointDistance>();
    Iterator<Point> bi = blocks.iterator();
    while(bi.hasNext()) {
	    Point block = bi.next();
	    int dx=v.x-block.x;                 // Abstand in x
	    int dy=v.y-block.y;                 // Abstand in y
	    int distance=dx*dx+dy*dy;
	    blocksDistance.add(new PointDistance(block, distance));
    }
    Collections.sort(blocksDistance);
    Iterator<PointDistance> bdi = blocksDistance.iterator();
    while(bdi.hasNext()) {
      PointDistance blockDistance = bdi.next();
      crashPoint = intersects(v, blockDistance.point);
      if(crashPoint != null) return crashPoint;
    }
    return null;
  }
  /**
   * Tests the cell's edges in turn: left edge x=block.x for rightward moves, right edge
   * x=block.x+1 for leftward ones, top edge y=block.y+1 for downward moves, bottom edge y=block.y
   * for upward ones. Each test needs the start on the near side and a step long enough to reach
   * the edge, then places the hit on the line. Example: v=(2,2,4,2), block (4,2): 2<=4 and 4>=2,
   * y=2+2/4*2=3, inside 2..3, so the crash is at (4,3).
   */
  private PointFloat intersects(Vektor v, Point block) {
    float x, y;
    if(v.dx!=0) {
      if(v.x<=block.x && v.dx>=block.x-v.x) {
	      // The float cast keeps the slope from being cut off by integer division.
	      y = v.y+(float)v.dy/v.dx*(block.x-v.x);
	      if(y >= block.y && y <= block.y+1){
			    System.out.println("crash left "+block+v);
			    return new PointFloat(block.x, y);
       }
      }
      if(v.x>=block.x+1 && v.x-(block.x+1)+v.dx<=0) {
	        y = v.y+(float)v.dy/v.dx*(block.x+1-v.x);
	      if(y >= block.y && y <= block.y+1){
			    System.out.println("crash right "+block+v);
			    return new PointFloat(block.x+1, y);
       }
      }
    }
    if(v.dy!=0) {
      if(v.y>=block.y+1 && v.y-(block.y+1)+v.dy<=0) {
      x = v.x+(float)v.dx/v.dy*(block.y+1-v.y);
      if(x >= block.x && x <= block.x+1){
	    System.out.println("crash top "+block+v+" @"+x);
	    return new PointFloat(x, block.y+1);
       }
      }
      if(v.y<=block.y && v.dy>=block.y-v.y) {
      x = v.x+(float)v.dx/v.dy*(block.y-v.y);
      if(x >= block.x && x <= block.x+1){
	    System.out.println("crash bottom "+block+v+" @"+x);
	    return new PointFloat(x, block.y);
       }
      }
    }
    return null;
  }
  /**
   * Linear duplicate check, scanning from the newest block backwards; an equal point is not added
   * again.
   */
  public void addBlock(Point p) {
    boolean found = false;
    ListIterator<Point> bi = blocks.listIterator(blocks.size());
    while(bi.hasPrevious()) {
	    Point block = bi.previous();
	    if(block.equals(p)) {
	      found = true;
	      break;
      }
    }
    if(found == false) {
		  blocks.add(p);
    }
  }
  /**
   * Unlike clearTrack, this also removes the border blocks and notifies no observer.
   */
  public void removeAllBlocks() {
    blocks.clear();
  }
  public void setRaceMode(boolean isRaceMode) {
    this.isRaceMode = isRaceMode;
    modelChanged();
  }
  public void addObserver(VRObserver observer) {
    observers.add(observer);
  }

  // sound-related
  private WavPlayer sound = null;
  /**
   * Must be set before any crash, because addVektor calls sound.play() without a null check.
   */
  public void setSound(WavPlayer sound) {
    this.sound = sound;
  }
  public WavPlayer getSound() {
    return sound;
  }

}
