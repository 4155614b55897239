/*
 * Builds the Swing window for the interference simulation and keeps it in step with the model,
 * matching values by variable name. The constructor links the view to the model, resets the model,
 * creates every control on the event thread and registers one listener per model variable. After
 * that, read(String) copies an edited view value into the matching public field of the model, and
 * propagateValues() pushes model fields back to the view. It skips any variable that
 * blockVariable() has marked. The marks are per-variable flags shared by read, blockVariable,
 * propagateValues and reset, so each variable name must be spelled the same in all of them and in
 * addListener.
 */
package users.ehu.jma.waves.interference_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.drawables.ControlZInterpolatedPlot;
import org.colos.ejs.library.control.drawables.Plot2DWrapper;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * interferenceView is the view class.
 * The attributes _simulation and _model are references to the simulation and
 * the model the view interacts with
 */

class interferenceView extends EjsControl implements View {
  /**
   * Supplies the playing and paused states that propagateValues() publishes as _isPlaying and
   * _isPaused on every call.
   */
  private interferenceSimulation _simulation;
  /**
   * The model whose public fields read(String) writes and propagateValues() reads directly. It
   * comes from casting getModel(), so the simulation must hold an interference instance or
   * construction fails with a ClassCastException.
   */
  private interference _model;

  
// VARIABLE DECLARATION  

    public Component Main;
    /**
     * West-side panel, 100 wide. Its grid:15,1 layout has exactly 15 cells, filled by the twelve
     * text fields and three buttons that createControl() adds to it, so adding or removing a
     * control there means changing the row count. Like every component field here, it stays null
     * until createControl() has run.
     */
    public JPanel Controls;
    /**
     * Amplitude fields bound through their variable property to the model variables am1 and am2
     * and shown with up to two decimals. Each has its own model action method.
     */
    public JTextField am1;
    public JTextField am2;
    /**
     * These two fields are bound to the model variables lambda1 and lambda2, not to anything named
     * omega, and their tooltips describe them as the two source wavelengths.
     */
    public JTextField omega1;
    public JTextField omega2;
    /**
     * Bound to the model variable v. Its tooltip calls it the phase velocity.
     */
    public JTextField Velocity;
    /**
     * Bound to the model variable phase. Its tooltip states the value is in degrees.
     */
    public JTextField phase;
    public JTextField a;
    /**
     * Per its tooltip, a nonzero value sets the time between random phase changes. read(String)
     * takes this value with getInt.
     */
    public JTextField random;
    /**
     * Bound to avN and read with getInt. Its tooltip calls it the number of values used for the
     * average.
     */
    public JTextField avN;
    public JTextField dt;
    /**
     * Besides being an input, imax is the maximumZ of all three plots, so it fixes the intensity
     * each grayscale plot shows as white. Unlike most text fields, it has no action method
     * attached.
     */
    public JTextField imax;
    /**
     * Bound to the model variable r and has no action method. The source particles are sized by r1
     * and r2, not by r directly.
     */
    public JTextField r;
    /**
     * Two-state button bound to _isPaused, which propagateValues() refreshes on every call. It
     * shows the play or pause image and calls the model's actionOn or actionOff method.
     */
    public JButton startButton;
    public JButton stepButton;
    public JButton resetButton;
    /**
     * Center panel laying out Drawing (west, 400 wide), Diagram (center, 50 wide) and Average
     * (east, 75 wide) in a horizontal box.
     */
    public JPanel Graphs;
    /**
     * Square panel with autoscaling off and axes fixed to xmin..xmax and ymin..ymax. It holds the
     * Space plot and both source particles.
     */
    public DrawingPanel2D Drawing;
    /**
     * Grayscale plot of the model array space, with z fixed to 0..imax and x spanning 0..d. Its y
     * limits come from two model methods, not from plain variables.
     */
    public Plot2DWrapper Space;
    /**
     * Disabled red particles at x = 0, so they cannot be dragged. Source1 sits at y = a2 with size
     * r1, and Source2 sits at a y computed by a model method with size r2.
     */
    public InteractiveParticle Source1;
    public InteractiveParticle Source2;
    /**
     * Shares the y range ymin..ymax with Drawing, so the rows line up across the horizontal box.
     * The x range is dmin..dmax.
     */
    public DrawingPanel2D Diagram;
    /**
     * Grayscale plot of the model array diagram over dmin..dmax, with z fixed to 0..imax like the
     * other plots.
     */
    public Plot2DWrapper Interference;
    /**
     * Same x and y ranges as Diagram, with a first gutter value of 25 and the other three at 0.
     */
    public DrawingPanel2D Average;
    /**
     * Grayscale plot of avDiagram. Its visible property is bound to the model variable avDone, so
     * the plot is hidden whenever that flag is false.
     */
    public Plot2DWrapper Averaged;

// CONSTRUCTOR
    
  public interferenceView(interferenceSimulation _simulation, String _name, Frame _frame) {
    // The EjsControl base is set up with the simulation, element name and parent frame before any
    // field of this class is assigned.
    super(_simulation, _name, _frame);
    
    // Kept so propagateValues() can ask the simulation for its playing and paused states.
    this._simulation = _simulation;
    
	  // Cast once here, so read(String) and propagateValues() can reach the model's fields without
	  // further casts. The back reference stored on the model right after this gives model code
	  // access to this view.
	  this._model = (interference) _simulation.getModel();
    
	  // initialize the references to view and model
	  _model._view = this;
    // Registers the simulation and model under the names _simulation and _model. The action and
    // property strings in createControl(), such as _model._method_for_am1_action(), begin with
    // these names.
    addTarget("_simulation",_simulation);
    // After this, the model is reset and initialize() runs before any control exists. When the
    // jnlp.codebase property is unset, new URL(null) throws MalformedURLException, and the empty
    // catch leaves the codebase unchanged.
    addTarget("_model",_model);
    
 //Initialize the data for the simulation
    _model._resetModel();

    // initialize the variables
    initialize();

    // block updates to simulation
    setUpdateSimulation(false);

    // Prepares the codebase for the resources (images, other NLs, etc)
    try { this.setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); }
      catch(Exception exc) { }

    // Update the view to have it match the initial conditions 
    update();
  
    // create the control panel
          if (SwingUtilities.isEventDispatchThread()) {
              // Already on the Swing event thread, so the controls are built directly. Calling
              // invokeAndWait from this thread would throw an Error.
              createControl();
          } else {
        try {
              // From any other thread, blocks until the event thread has built the controls, so
              // the menu entries and the update() that follow run after createControl() returns.
              SwingUtilities.invokeAndWait(new Runnable() {
								     public void run() { createControl(); }
            }
            );
              } catch (InvocationTargetException exc) {
                  // An exception thrown inside createControl() arrives wrapped in
                  // InvocationTargetException. It is printed and construction carries on.
                  exc.printStackTrace();
              } catch (InterruptedException exc) {
                  // An interrupt while waiting is likewise printed, and construction carries on.
                  exc.printStackTrace(); }
    }    
          
    // Add the element specific menu entries
    addElementsMenuEntries();

    // set the initial state of the view
    update();

    // permit simulation updates
    setUpdateSimulation(true);

    // Add listeners to properties
    // Each listener name must equal a model variable name used in read and propagateValues, or
    // view changes to that variable are not reported.
    addListener("lambda1");   
    // The names from lambda1 to imax follow the same order as the branches of read,
    // propagateValues and blockVariable. A new model variable needs a matching entry in each of
    // those places.
    addListener("lambda2");   
    addListener("t");   
    addListener("dt");   
    addListener("d");   
    addListener("a");   
    addListener("a2");   
    addListener("n");   
    // space and diagram hold two-dimensional arrays, which read(String) copies cell by cell into
    // the model's existing arrays.
    addListener("space");   
    addListener("diagram");   
    addListener("phase");   
    addListener("f");   
    addListener("v");   
    addListener("pi2");   
    addListener("k1");   
    addListener("k2");   
    addListener("random");   
    addListener("am1");   
    addListener("am2");   
    addListener("iter");   
    addListener("avDiagram");   
    // average and avDiagram are also two-dimensional arrays handled by the same overlap copy.
    addListener("average");   
    addListener("avMax");   
    addListener("avN");   
    addListener("avCur");   
    addListener("avDone");   
    addListener("dx");   
    addListener("dy");   
    addListener("xmin");   
    addListener("xmax");   
    addListener("ymin");   
    addListener("ymax");   
    addListener("dmin");   
    addListener("dmax");   
    addListener("r1");   
    addListener("r2");   
    addListener("r");   
    addListener("imax");   
  }

/**
 * Does nothing; values are read one at a time by read(String)
 */
  public void read() {
    
  }

/**
 * Read the modified view values into the model
 */
  public void read(String _name) {
    // Each branch copies one named view value into the model field of the same name, then sets
    // that variable's flag back to true. This undoes any earlier blockVariable(), so
    // propagateValues() will send the variable again. A null or unknown name matches no branch and
    // changes nothing.
    if("lambda1".equals(_name)) {
    _model.lambda1 = getDouble("lambda1");
      __lambda1_canBeChanged__ = true;
    } 
    if("lambda2".equals(_name)) {
    _model.lambda2 = getDouble("lambda2");
      __lambda2_canBeChanged__ = true;
    } 
    if("t".equals(_name)) {
    _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    } 
    if("dt".equals(_name)) {
    _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    } 
    if("d".equals(_name)) {
    _model.d = getDouble("d");
      __d_canBeChanged__ = true;
    } 
    if("a".equals(_name)) {
    _model.a = getDouble("a");
      __a_canBeChanged__ = true;
    } 
    if("a2".equals(_name)) {
    _model.a2 = getDouble("a2");
      __a2_canBeChanged__ = true;
    } 
    if("n".equals(_name)) {
    // n, random, iter, avMax, avN and avCur are read with getInt, and avDone with getBoolean. All
    // other scalars use getDouble.
    _model.n = getInt("n");
      __n_canBeChanged__ = true;
    } 
    if("space".equals(_name)) {
    // The view value must wrap a double[][], or the cast throws a ClassCastException.
    final double[][] readValue = (double[][]) getValue("space").getObject();
      // Copies only the overlap of the two arrays. For a 3x5 view array and a 2x4 model array,
      // rows 0..1 and columns 0..3 are copied, and model cells outside the overlap keep their old
      // values. The model keeps its own array object.
      int len0 = readValue.length; if(len0 > _model.space.length) len0 = _model.space.length;
      for(int i0 = 0; i0 < len0; i0++) {
        // The column limit is recomputed for each row, so ragged rows each copy up to the shorter
        // of their two lengths.
        int len1 = readValue[i0].length; if(len1 > _model.space[i0].length) len1 = _model.space[i0].length;
        for(int i1 = 0; i1 < len1; i1++) {
          _model.space[i0][i1] = readValue[i0][i1];
        }
      }
      __space_canBeChanged__ = true;
    } 
    if("diagram".equals(_name)) {
    // Same overlap copy as for space: the diagram array object is kept and only the shared cells
    // are overwritten.
    final double[][] readValue = (double[][]) getValue("diagram").getObject();
      int len0 = readValue.length; if(len0 > _model.diagram.length) len0 = _model.diagram.length;
      for(int i0 = 0; i0 < len0; i0++) {
        int len1 = readValue[i0].length; if(len1 > _model.diagram[i0].length) len1 = _model.diagram[i0].length;
        for(int i1 = 0; i1 < len1; i1++) {
          _model.diagram[i0][i1] = readValue[i0][i1];
        }
      }
      __diagram_canBeChanged__ = true;
    } 
    if("phase".equals(_name)) {
    _model.phase = getDouble("phase");
      __phase_canBeChanged__ = true;
    } 
    if("f".equals(_name)) {
    _model.f = getDouble("f");
      __f_canBeChanged__ = true;
    } 
    if("v".equals(_name)) {
    _model.v = getDouble("v");
      __v_canBeChanged__ = true;
    } 
    if("pi2".equals(_name)) {
    _model.pi2 = getDouble("pi2");
      __pi2_canBeChanged__ = true;
    } 
    if("k1".equals(_name)) {
    _model.k1 = getDouble("k1");
      __k1_canBeChanged__ = true;
    } 
    if("k2".equals(_name)) {
    _model.k2 = getDouble("k2");
      __k2_canBeChanged__ = true;
    } 
    if("random".equals(_name)) {
    _model.random = getInt("random");
      __random_canBeChanged__ = true;
    } 
    if("am1".equals(_name)) {
    _model.am1 = getDouble("am1");
      __am1_canBeChanged__ = true;
    } 
    if("am2".equals(_name)) {
    _model.am2 = getDouble("am2");
      __am2_canBeChanged__ = true;
    } 
    if("iter".equals(_name)) {
    _model.iter = getInt("iter");
      __iter_canBeChanged__ = true;
    } 
    if("avDiagram".equals(_name)) {
    // Same overlap copy, applied to avDiagram, the array drawn by the Averaged plot.
    final double[][] readValue = (double[][]) getValue("avDiagram").getObject();
      int len0 = readValue.length; if(len0 > _model.avDiagram.length) len0 = _model.avDiagram.length;
      for(int i0 = 0; i0 < len0; i0++) {
        int len1 = readValue[i0].length; if(len1 > _model.avDiagram[i0].length) len1 = _model.avDiagram[i0].length;
        for(int i1 = 0; i1 < len1; i1++) {
          _model.avDiagram[i0][i1] = readValue[i0][i1];
        }
      }
      __avDiagram_canBeChanged__ = true;
    } 
    if("average".equals(_name)) {
    // Same overlap copy, applied to the average array.
    final double[][] readValue = (double[][]) getValue("average").getObject();
      int len0 = readValue.length; if(len0 > _model.average.length) len0 = _model.average.length;
      for(int i0 = 0; i0 < len0; i0++) {
        int len1 = readValue[i0].length; if(len1 > _model.average[i0].length) len1 = _model.average[i0].length;
        for(int i1 = 0; i1 < len1; i1++) {
          _model.average[i0][i1] = readValue[i0][i1];
        }
      }
      __average_canBeChanged__ = true;
    } 
    if("avMax".equals(_name)) {
    _model.avMax = getInt("avMax");
      __avMax_canBeChanged__ = true;
    } 
    if("avN".equals(_name)) {
    _model.avN = getInt("avN");
      __avN_canBeChanged__ = true;
    } 
    if("avCur".equals(_name)) {
    _model.avCur = getInt("avCur");
      __avCur_canBeChanged__ = true;
    } 
    if("avDone".equals(_name)) {
    // avDone also drives the Averaged plot's visibility, so reading it here affects what is drawn
    // after the next propagation.
    _model.avDone = getBoolean("avDone");
      __avDone_canBeChanged__ = true;
    } 
    if("dx".equals(_name)) {
    _model.dx = getDouble("dx");
      __dx_canBeChanged__ = true;
    } 
    if("dy".equals(_name)) {
    _model.dy = getDouble("dy");
      __dy_canBeChanged__ = true;
    } 
    if("xmin".equals(_name)) {
    _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    } 
    if("xmax".equals(_name)) {
    _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    } 
    if("ymin".equals(_name)) {
    _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    } 
    if("ymax".equals(_name)) {
    _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    } 
    if("dmin".equals(_name)) {
    _model.dmin = getDouble("dmin");
      __dmin_canBeChanged__ = true;
    } 
    if("dmax".equals(_name)) {
    _model.dmax = getDouble("dmax");
      __dmax_canBeChanged__ = true;
    } 
    if("r1".equals(_name)) {
    _model.r1 = getDouble("r1");
      __r1_canBeChanged__ = true;
    } 
    if("r2".equals(_name)) {
    _model.r2 = getDouble("r2");
      __r2_canBeChanged__ = true;
    } 
    if("r".equals(_name)) {
    _model.r = getDouble("r");
      __r_canBeChanged__ = true;
    } 
    if("imax".equals(_name)) {
    // imax doubles as the upper z limit of all three plots, so a new value here changes their
    // grayscale scaling.
    _model.imax = getDouble("imax");
      __imax_canBeChanged__ = true;
    } 
  }

  public void propagateValues() {
      // These two are sent on every call with no flag check, which keeps startButton, bound to
      // _isPaused, matching the simulation's real state.
      setValue("_isPlaying", _simulation.isPlaying());
      setValue("_isPaused", _simulation.isPaused());

    // Each model variable is sent only while its flag is true. A variable passed to
    // blockVariable() is left as the view shows it until read(String) or reset() sets the flag
    // again.
    if(__lambda1_canBeChanged__) setValue("lambda1", _model.lambda1);
    if(__lambda2_canBeChanged__) setValue("lambda2", _model.lambda2);
    if(__t_canBeChanged__) setValue("t", _model.t);
    if(__dt_canBeChanged__) setValue("dt", _model.dt);
    if(__d_canBeChanged__) setValue("d", _model.d);
    if(__a_canBeChanged__) setValue("a", _model.a);
    if(__a2_canBeChanged__) setValue("a2", _model.a2);
    if(__n_canBeChanged__) setValue("n", _model.n);
    // The model's array objects are handed over as they are, and no copy is made in this method.
    if(__space_canBeChanged__) setValue("space", _model.space);
    if(__diagram_canBeChanged__) setValue("diagram", _model.diagram);
    if(__phase_canBeChanged__) setValue("phase", _model.phase);
    if(__f_canBeChanged__) setValue("f", _model.f);
    if(__v_canBeChanged__) setValue("v", _model.v);
    if(__pi2_canBeChanged__) setValue("pi2", _model.pi2);
    if(__k1_canBeChanged__) setValue("k1", _model.k1);
    if(__k2_canBeChanged__) setValue("k2", _model.k2);
    if(__random_canBeChanged__) setValue("random", _model.random);
    if(__am1_canBeChanged__) setValue("am1", _model.am1);
    if(__am2_canBeChanged__) setValue("am2", _model.am2);
    if(__iter_canBeChanged__) setValue("iter", _model.iter);
    if(__avDiagram_canBeChanged__) setValue("avDiagram", _model.avDiagram);
    if(__average_canBeChanged__) setValue("average", _model.average);
    if(__avMax_canBeChanged__) setValue("avMax", _model.avMax);
    if(__avN_canBeChanged__) setValue("avN", _model.avN);
    if(__avCur_canBeChanged__) setValue("avCur", _model.avCur);
    // avDone reaches the Averaged plot's visible property through this call.
    if(__avDone_canBeChanged__) setValue("avDone", _model.avDone);
    if(__dx_canBeChanged__) setValue("dx", _model.dx);
    if(__dy_canBeChanged__) setValue("dy", _model.dy);
    if(__xmin_canBeChanged__) setValue("xmin", _model.xmin);
    if(__xmax_canBeChanged__) setValue("xmax", _model.xmax);
    if(__ymin_canBeChanged__) setValue("ymin", _model.ymin);
    if(__ymax_canBeChanged__) setValue("ymax", _model.ymax);
    if(__dmin_canBeChanged__) setValue("dmin", _model.dmin);
    if(__dmax_canBeChanged__) setValue("dmax", _model.dmax);
    if(__r1_canBeChanged__) setValue("r1", _model.r1);
    if(__r2_canBeChanged__) setValue("r2", _model.r2);
    if(__r_canBeChanged__) setValue("r", _model.r);
    // imax is sent last, after the plot data arrays, but before the view redraws with them.
    if(__imax_canBeChanged__) setValue("imax", _model.imax);
  }

  /**
   * Per-variable flags shared by read, propagateValues, blockVariable and reset. Each starts true,
   * so the first propagateValues() sends every model variable.
   */
  private boolean __lambda1_canBeChanged__ = true;
  private boolean __lambda2_canBeChanged__ = true;
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __d_canBeChanged__ = true;
  private boolean __a_canBeChanged__ = true;
  private boolean __a2_canBeChanged__ = true;
  private boolean __n_canBeChanged__ = true;
  private boolean __space_canBeChanged__ = true;
  private boolean __diagram_canBeChanged__ = true;
  private boolean __phase_canBeChanged__ = true;
  private boolean __f_canBeChanged__ = true;
  private boolean __v_canBeChanged__ = true;
  private boolean __pi2_canBeChanged__ = true;
  private boolean __k1_canBeChanged__ = true;
  private boolean __k2_canBeChanged__ = true;
  private boolean __random_canBeChanged__ = true;
  private boolean __am1_canBeChanged__ = true;
  private boolean __am2_canBeChanged__ = true;
  private boolean __iter_canBeChanged__ = true;
  private boolean __avDiagram_canBeChanged__ = true;
  private boolean __average_canBeChanged__ = true;
  private boolean __avMax_canBeChanged__ = true;
  private boolean __avN_canBeChanged__ = true;
  private boolean __avCur_canBeChanged__ = true;
  private boolean __avDone_canBeChanged__ = true;
  private boolean __dx_canBeChanged__ = true;
  private boolean __dy_canBeChanged__ = true;
  private boolean __xmin_canBeChanged__ = true;
  private boolean __xmax_canBeChanged__ = true;
  private boolean __ymin_canBeChanged__ = true;
  private boolean __ymax_canBeChanged__ = true;
  private boolean __dmin_canBeChanged__ = true;
  private boolean __dmax_canBeChanged__ = true;
  private boolean __r1_canBeChanged__ = true;
  private boolean __r2_canBeChanged__ = true;
  private boolean __r_canBeChanged__ = true;
  private boolean __imax_canBeChanged__ = true;

  /**
   * Marks one variable so propagateValues() stops sending it. The names are distinct, so at most
   * one branch matches, and a null or unknown name changes nothing. The mark lasts until
   * read(String) is called for the same name, or until reset().
   */
  public void blockVariable(String _name) {
    if("lambda1".equals(_name)) __lambda1_canBeChanged__ = false;
    if("lambda2".equals(_name)) __lambda2_canBeChanged__ = false;
    if("t".equals(_name)) __t_canBeChanged__ = false;
    if("dt".equals(_name)) __dt_canBeChanged__ = false;
    if("d".equals(_name)) __d_canBeChanged__ = false;
    if("a".equals(_name)) __a_canBeChanged__ = false;
    if("a2".equals(_name)) __a2_canBeChanged__ = false;
    if("n".equals(_name)) __n_canBeChanged__ = false;
    // Blocking an array variable stops the whole array from being sent, not single cells.
    if("space".equals(_name)) __space_canBeChanged__ = false;
    if("diagram".equals(_name)) __diagram_canBeChanged__ = false;
    if("phase".equals(_name)) __phase_canBeChanged__ = false;
    if("f".equals(_name)) __f_canBeChanged__ = false;
    if("v".equals(_name)) __v_canBeChanged__ = false;
    if("pi2".equals(_name)) __pi2_canBeChanged__ = false;
    if("k1".equals(_name)) __k1_canBeChanged__ = false;
    if("k2".equals(_name)) __k2_canBeChanged__ = false;
    if("random".equals(_name)) __random_canBeChanged__ = false;
    if("am1".equals(_name)) __am1_canBeChanged__ = false;
    if("am2".equals(_name)) __am2_canBeChanged__ = false;
    if("iter".equals(_name)) __iter_canBeChanged__ = false;
    if("avDiagram".equals(_name)) __avDiagram_canBeChanged__ = false;
    if("average".equals(_name)) __average_canBeChanged__ = false;
    if("avMax".equals(_name)) __avMax_canBeChanged__ = false;
    if("avN".equals(_name)) __avN_canBeChanged__ = false;
    if("avCur".equals(_name)) __avCur_canBeChanged__ = false;
    if("avDone".equals(_name)) __avDone_canBeChanged__ = false;
    if("dx".equals(_name)) __dx_canBeChanged__ = false;
    if("dy".equals(_name)) __dy_canBeChanged__ = false;
    if("xmin".equals(_name)) __xmin_canBeChanged__ = false;
    if("xmax".equals(_name)) __xmax_canBeChanged__ = false;
    if("ymin".equals(_name)) __ymin_canBeChanged__ = false;
    if("ymax".equals(_name)) __ymax_canBeChanged__ = false;
    if("dmin".equals(_name)) __dmin_canBeChanged__ = false;
    if("dmax".equals(_name)) __dmax_canBeChanged__ = false;
    if("r1".equals(_name)) __r1_canBeChanged__ = false;
    if("r2".equals(_name)) __r2_canBeChanged__ = false;
    if("r".equals(_name)) __r_canBeChanged__ = false;
    if("imax".equals(_name)) __imax_canBeChanged__ = false;
  }

/** Method that  constructs, initializes and adds to the view 
* each of the visual components
*/
    private void createControl() {
        // _TOP_SECRET_ (Type: ControlFrame)
        addElement(new ControlFrame(), "_TOP_SECRET_")
            .setProperty("waitForReset", "true")
            .setProperty("visible", "false")
            .setProperty("background", "green")
            .setProperty("size", "100,100");
        
        // Main (Type: ControlFrame)
        Main = (Component) addElement(new ControlFrame(), "Main")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("exit", "true")
            .setProperty("waitForReset", "true")
            .setProperty("title", "Interference")
            .setProperty("layout", "border:0,0")
            .setProperty("visible", "true")
            .setProperty("location", "-2,-2")
            .setProperty("size", "600,400")
            .getObject();
        
        // Controls (Type: ControlPanel)
        Controls = (JPanel) addElement(new ControlPanel(), "Controls")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("position", "west")
            .setProperty("parent", "Main")
            .setProperty("layout", "grid:15,1,0,0")
            .setProperty("size", "100,0")
            .setProperty("borderType", "LOWERED_ETCHED")
            .getObject();
        
        // am1 (Type: ControlParsedNumberField)
        am1 = (JTextField) addElement(new ControlParsedNumberField(), "am1")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "Controls")
            .setProperty("variable", "am1")
            .setProperty("format", "A1 = 0.##")
            .setProperty("action", "_model._method_for_am1_action()")
            .setProperty("tooltip", "Upper source amplitude")
            .getObject();
        
        // am2 (Type: ControlParsedNumberField)
        am2 = (JTextField) addElement(new ControlParsedNumberField(), "am2")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "Controls")
            .setProperty("variable", "am2")
            .setProperty("format", "A2 = 0.##")
            .setProperty("action", "_model._method_for_am2_action()")
            .setProperty("tooltip", "Lower source amplitude")
            .getObject();
        
        // omega1 (Type: ControlParsedNumberField)
        omega1 = (JTextField) addElement(new ControlParsedNumberField(), "omega1")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "Controls")
            .setProperty("variable", "lambda1")
            .setProperty("format", "$\\lambda$1 = 0.######")
            .setProperty("action", "_model._method_for_omega1_action()")
            .setProperty("tooltip", "Upper source wavelength")
            .getObject();
        
        // omega2 (Type: ControlParsedNumberField)
        omega2 = (JTextField) addElement(new ControlParsedNumberField(), "omega2")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "Controls")
            .setProperty("variable", "lambda2")
            .setProperty("format", "$\\lambda$2 = 0.######")
            .setProperty("action", "_model._method_for_omega2_action()")
            .setProperty("tooltip", "Lower source wavelength")
            .getObject();
        
        // Velocity (Type: ControlParsedNumberField)
        Velocity = (JTextField) addElement(new ControlParsedNumberField(), "Velocity")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "Controls")
            .setProperty("variable", "v")
            .setProperty("format", "v = 0.###")
            .setProperty("action", "_model._method_for_Velocity_action()")
            .setProperty("tooltip", "Phase velocity")
            .getObject();
        
        // phase (Type: ControlParsedNumberField)
        phase = (JTextField) addElement(new ControlParsedNumberField(), "phase")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "Controls")
            .setProperty("variable", "phase")
            .setProperty("format", "$\\Delta$$\\phi$ = 0.##")
            .setProperty("action", "_model._method_for_phase_action()")
            .setProperty("tooltip", "Phase difference (in degrees)")
            .getObject();
        
        // a (Type: ControlParsedNumberField)
        a = (JTextField) addElement(new ControlParsedNumberField(), "a")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "Controls")
            .setProperty("variable", "a")
            .setProperty("format", "a = 0.######")
            .setProperty("action", "_model._method_for_a_action()")
            .setProperty("tooltip", "Distance between sources")
            .getObject();
        
        // random (Type: ControlParsedNumberField)
        random = (JTextField) addElement(new ControlParsedNumberField(), "random")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "Controls")
            .setProperty("variable", "random")
            .setProperty("format", "random = 0.##")
            .setProperty("action", "_model._method_for_random_action()")
            .setProperty("tooltip", "If not 0, time interval between random phase changes")
            .getObject();
        
        // avN (Type: ControlParsedNumberField)
        avN = (JTextField) addElement(new ControlParsedNumberField(), "avN")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "Controls")
            .setProperty("variable", "avN")
            .setProperty("format", "average = 0")
            .setProperty("action", "_model._method_for_avN_action()")
            .setProperty("tooltip", "Number of values to compute average")
            .getObject();
        
        // dt (Type: ControlParsedNumberField)
        dt = (JTextField) addElement(new ControlParsedNumberField(), "dt")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "Controls")
            .setProperty("variable", "dt")
            .setProperty("format", "$\\Delta$t = 0.######")
            .setProperty("action", "_model._method_for_dt_action()")
            .setProperty("tooltip", "Time interval between frames")
            .getObject();
        
        // imax (Type: ControlParsedNumberField)
        imax = (JTextField) addElement(new ControlParsedNumberField(), "imax")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "Controls")
            .setProperty("variable", "imax")
            .setProperty("format", "Imax = 0.##")
            .setProperty("tooltip", "Maximum intensity to display in white")
            .getObject();
        
        // r (Type: ControlParsedNumberField)
        r = (JTextField) addElement(new ControlParsedNumberField(), "r")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "Controls")
            .setProperty("variable", "r")
            .setProperty("format", "r = 0.##")
            .setProperty("tooltip", "Source radius (0 to hide them, negative to show them fixed)")
            .getObject();
        
        // startButton (Type: ControlTwoStateButton)
        startButton = (JButton) addElement(new ControlTwoStateButton(), "startButton")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "Controls")
            .setProperty("variable", "_isPaused")
            .setProperty("tooltip", "Start and stop the simulation.")
            .setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")
            .setProperty("actionOn", "_model._method_for_startButton_actionOn()")
            .setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif")
            .setProperty("actionOff", "_model._method_for_startButton_actionOff()")
            .getObject();
        
        // stepButton (Type: ControlButton)
        stepButton = (JButton) addElement(new ControlButton(), "stepButton")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "Controls")
            .setProperty("image", "/org/opensourcephysics/resources/controls/images/stepforward.gif")
            .setProperty("action", "_model._method_for_stepButton_action()")
            .setProperty("tooltip", "Step the simulation.")
            .getObject();
        
        // resetButton (Type: ControlButton)
        resetButton = (JButton) addElement(new ControlButton(), "resetButton")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "Controls")
            .setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif")
            .setProperty("mnemonic", "h")
            .setProperty("action", "_model._method_for_resetButton_action()")
            .setProperty("tooltip", "Reset initial settings")
            .getObject();
        
        // Graphs (Type: ControlPanel)
        Graphs = (JPanel) addElement(new ControlPanel(), "Graphs")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("position", "center")
            .setProperty("parent", "Main")
            .setProperty("layout", "hbox")
            .getObject();
        
        // Drawing (Type: ControlDrawingPanel)
        Drawing = (DrawingPanel2D) addElement(new ControlDrawingPanel(), "Drawing")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("position", "west")
            .setProperty("parent", "Graphs")
            .setProperty("autoscaleX", "false")
            .setProperty("autoscaleY", "false")
            .setProperty("minimumX", "xmin")
            .setProperty("maximumX", "xmax")
            .setProperty("minimumY", "ymin")
            .setProperty("maximumY", "ymax")
            .setProperty("square", "true")
            .setProperty("showCoordinates", "false")
            .setProperty("size", "400,0")
            .getObject();
        
        // Space (Type: ControlZInterpolatedPlot)
        Space = (Plot2DWrapper) addElement(new ControlZInterpolatedPlot(), "Space")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "Drawing")
            .setProperty("z", "space")
            .setProperty("autoscaleZ", "false")
            .setProperty("minimumZ", "0")
            .setProperty("maximumZ", "imax")
            .setProperty("minimumX", "0")
            .setProperty("maximumX", "d")
            .setProperty("minimumY", "%_model._method_for_Space_minimumY()%")
            .setProperty("maximumY", "%_model._method_for_Space_maximumY()%")
            .setProperty("colormode", "GRAYSCALE")
            .setProperty("showgrid", "false")
            .getObject();
        
        // Source1 (Type: ControlParticle)
        Source1 = (InteractiveParticle) addElement(new ControlParticle(), "Source1")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "Drawing")
            .setProperty("x", "0")
            .setProperty("y", "a2")
            .setProperty("sizex", "r1")
            .setProperty("sizey", "r1")
            .setProperty("enabled", "false")
            .setProperty("secondaryColor", "red")
            .setProperty("color", "red")
            .getObject();
        
        // Source2 (Type: ControlParticle)
        Source2 = (InteractiveParticle) addElement(new ControlParticle(), "Source2")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "Drawing")
            .setProperty("x", "0")
            .setProperty("y", "%_model._method_for_Source2_y()%")
            .setProperty("sizex", "r2")
            .setProperty("sizey", "r2")
            .setProperty("enabled", "false")
            .setProperty("secondaryColor", "red")
            .setProperty("color", "red")
            .getObject();
        
        // Diagram (Type: ControlDrawingPanel)
        Diagram = (DrawingPanel2D) addElement(new ControlDrawingPanel(), "Diagram")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("position", "center")
            .setProperty("parent", "Graphs")
            .setProperty("autoscaleX", "false")
            .setProperty("autoscaleY", "false")
            .setProperty("minimumX", "dmin")
            .setProperty("maximumX", "dmax")
            .setProperty("minimumY", "ymin")
            .setProperty("maximumY", "ymax")
            .setProperty("showCoordinates", "false")
            .setProperty("size", "50,0")
            .getObject();
        
        // Interference (Type: ControlZInterpolatedPlot)
        Interference = (Plot2DWrapper) addElement(new ControlZInterpolatedPlot(), "Interference")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "Diagram")
            .setProperty("z", "diagram")
            .setProperty("autoscaleZ", "false")
            .setProperty("minimumZ", "0")
            .setProperty("maximumZ", "imax")
            .setProperty("minimumX", "dmin")
            .setProperty("maximumX", "dmax")
            .setProperty("minimumY", "%_model._method_for_Interference_minimumY()%")
            .setProperty("maximumY", "%_model._method_for_Interference_maximumY()%")
            .setProperty("visible", "true")
            .setProperty("colormode", "GRAYSCALE")
            .setProperty("showgrid", "false")
            .getObject();
        
        // Average (Type: ControlDrawingPanel)
        Average = (DrawingPanel2D) addElement(new ControlDrawingPanel(), "Average")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("position", "east")
            .setProperty("parent", "Graphs")
            .setProperty("autoscaleX", "false")
            .setProperty("autoscaleY", "false")
            .setProperty("minimumX", "dmin")
            .setProperty("maximumX", "dmax")
            .setProperty("minimumY", "ymin")
            .setProperty("maximumY", "ymax")
            .setProperty("gutters", "25,0,0,0")
            .setProperty("showCoordinates", "false")
            .setProperty("size", "75,0")
            .getObject();
        
        // Averaged (Type: ControlZInterpolatedPlot)
        Averaged = (Plot2DWrapper) addElement(new ControlZInterpolatedPlot(), "Averaged")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "Average")
            .setProperty("z", "avDiagram")
            .setProperty("autoscaleZ", "false")
            .setProperty("minimumZ", "0")
            .setProperty("maximumZ", "imax")
            .setProperty("minimumX", "dmin")
            .setProperty("maximumX", "dmax")
            .setProperty("minimumY", "%_model._method_for_Averaged_minimumY()%")
            .setProperty("maximumY", "%_model._method_for_Averaged_maximumY()%")
            .setProperty("visible", "avDone")
            .setProperty("colormode", "GRAYSCALE")
            .setProperty("showgrid", "false")
            .getObject();
        
    }

/** method to reset the view */
    public void reset() {
        // Reapplies only constant properties from createControl(). Properties bound to model
        // variables or model methods, such as variable, the min and max limits, y and sizex, are
        // left for propagateValues() to refresh. Parent, position and layout settings are not
        // reapplied.
        getElement("Main")
            .setProperty("title", "Interference")
            .setProperty("visible", "true");
        // Restores the 100-wide size and lowered etched border. The grid row count stays as
        // created.
        getElement("Controls")
            .setProperty("size", "100,0")
            .setProperty("borderType", "LOWERED_ETCHED");
        // Each text field gets back its display format and tooltip, and its variable binding and
        // action stay as they are.
        getElement("am1")
            .setProperty("format", "A1 = 0.##")
            .setProperty("tooltip", "Upper source amplitude");
        getElement("am2")
            .setProperty("format", "A2 = 0.##")
            .setProperty("tooltip", "Lower source amplitude");
        // The format strings keep their $...$ markers exactly as in createControl().
        getElement("omega1")
            .setProperty("format", "$\\lambda$1 = 0.######")
            .setProperty("tooltip", "Upper source wavelength");
        getElement("omega2")
            .setProperty("format", "$\\lambda$2 = 0.######")
            .setProperty("tooltip", "Lower source wavelength");
        getElement("Velocity")
            .setProperty("format", "v = 0.###")
            .setProperty("tooltip", "Phase velocity");
        getElement("phase")
            .setProperty("format", "$\\Delta$$\\phi$ = 0.##")
            .setProperty("tooltip", "Phase difference (in degrees)");
        getElement("a")
            .setProperty("format", "a = 0.######")
            .setProperty("tooltip", "Distance between sources");
        getElement("random")
            .setProperty("format", "random = 0.##")
            .setProperty("tooltip", "If not 0, time interval between random phase changes");
        getElement("avN")
            .setProperty("format", "average = 0")
            .setProperty("tooltip", "Number of values to compute average");
        getElement("dt")
            .setProperty("format", "$\\Delta$t = 0.######")
            .setProperty("tooltip", "Time interval between frames");
        // imax and r had no action method in createControl(), so only format and tooltip exist to
        // restore for them.
        getElement("imax")
            .setProperty("format", "Imax = 0.##")
            .setProperty("tooltip", "Maximum intensity to display in white");
        getElement("r")
            .setProperty("format", "r = 0.##")
            .setProperty("tooltip", "Source radius (0 to hide them, negative to show them fixed)");
        // The _isPaused binding and the actionOn and actionOff methods are untouched; only the
        // tooltip and images are reset.
        getElement("startButton")
            .setProperty("tooltip", "Start and stop the simulation.")
            .setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")
            .setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif");
        getElement("stepButton")
            .setProperty("image", "/org/opensourcephysics/resources/controls/images/stepforward.gif")
            .setProperty("tooltip", "Step the simulation.");
        getElement("resetButton")
            .setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif")
            .setProperty("mnemonic", "h")
            .setProperty("tooltip", "Reset initial settings");
        // Graphs was given only parent, position and layout, none of which are reapplied, so no
        // property is set here.
        getElement("Graphs");
        // Autoscaling is switched off again and the square aspect restored. The axis limits come
        // from xmin..xmax and ymin..ymax through propagation.
        getElement("Drawing")
            .setProperty("autoscaleX", "false")
            .setProperty("autoscaleY", "false")
            .setProperty("square", "true")
            .setProperty("showCoordinates", "false")
            .setProperty("size", "400,0");
        // The z floor and x start are reset to 0, while maximumZ, maximumX and the y limits stay
        // bound to imax, d and the model methods.
        getElement("Space")
            .setProperty("autoscaleZ", "false")
            .setProperty("minimumZ", "0")
            .setProperty("minimumX", "0")
            .setProperty("colormode", "GRAYSCALE")
            .setProperty("showgrid", "false");
        // Only x = 0, the disabled state and the colors are constant. The y positions and sizes
        // remain bound to a2, r1, r2 and the model method.
        getElement("Source1")
            .setProperty("x", "0")
            .setProperty("enabled", "false")
            .setProperty("secondaryColor", "red")
            .setProperty("color", "red");
        getElement("Source2")
            .setProperty("x", "0")
            .setProperty("enabled", "false")
            .setProperty("secondaryColor", "red")
            .setProperty("color", "red");
        getElement("Diagram")
            .setProperty("autoscaleX", "false")
            .setProperty("autoscaleY", "false")
            .setProperty("showCoordinates", "false")
            .setProperty("size", "50,0");
        // visible is a constant true for Interference and is restored, whereas Averaged's visible
        // is bound to avDone and is not touched below.
        getElement("Interference")
            .setProperty("autoscaleZ", "false")
            .setProperty("minimumZ", "0")
            .setProperty("visible", "true")
            .setProperty("colormode", "GRAYSCALE")
            .setProperty("showgrid", "false");
        // The first gutter value of 25 is restored along with the 75-wide size.
        getElement("Average")
            .setProperty("autoscaleX", "false")
            .setProperty("autoscaleY", "false")
            .setProperty("gutters", "25,0,0,0")
            .setProperty("showCoordinates", "false")
            .setProperty("size", "75,0");
        getElement("Averaged")
            .setProperty("autoscaleZ", "false")
            .setProperty("minimumZ", "0")
            .setProperty("colormode", "GRAYSCALE")
            .setProperty("showgrid", "false");
        // Unblocks every variable before super.reset() runs. From then on propagateValues() sends
        // all model values again, as it did after construction.
        __lambda1_canBeChanged__ = true;
        __lambda2_canBeChanged__ = true;
        __t_canBeChanged__ = true;
        __dt_canBeChanged__ = true;
        __d_canBeChanged__ = true;
        __a_canBeChanged__ = true;
        __a2_canBeChanged__ = true;
        __n_canBeChanged__ = true;
        __space_canBeChanged__ = true;
        __diagram_canBeChanged__ = true;
        __phase_canBeChanged__ = true;
        __f_canBeChanged__ = true;
        __v_canBeChanged__ = true;
        __pi2_canBeChanged__ = true;
        __k1_canBeChanged__ = true;
        __k2_canBeChanged__ = true;
        __random_canBeChanged__ = true;
        __am1_canBeChanged__ = true;
        __am2_canBeChanged__ = true;
        __iter_canBeChanged__ = true;
        __avDiagram_canBeChanged__ = true;
        __average_canBeChanged__ = true;
        __avMax_canBeChanged__ = true;
        __avN_canBeChanged__ = true;
        __avCur_canBeChanged__ = true;
        __avDone_canBeChanged__ = true;
        __dx_canBeChanged__ = true;
        __dy_canBeChanged__ = true;
        __xmin_canBeChanged__ = true;
        __xmax_canBeChanged__ = true;
        __ymin_canBeChanged__ = true;
        __ymax_canBeChanged__ = true;
        __dmin_canBeChanged__ = true;
        __dmax_canBeChanged__ = true;
        __r1_canBeChanged__ = true;
        __r2_canBeChanged__ = true;
        __r_canBeChanged__ = true;
        __imax_canBeChanged__ = true;
        // Runs the base reset last, once both the element properties and the flags are back at
        // their starting values.
        super.reset();
    }

}
