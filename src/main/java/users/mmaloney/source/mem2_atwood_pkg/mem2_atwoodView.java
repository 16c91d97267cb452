/*
 * Builds and drives the Swing window of a simulation in which two masses hang on strings over two
 * wheels, and keeps its widgets in step with the fields of the mem2_atwood model. The constructor
 * links view and model in both directions, builds every widget on the event dispatch thread
 * through createControl, and only then registers one listener per model variable. Values flow out
 * in propagateValues, which copies model fields into named view variables, and back in through
 * read, which copies one named variable into the matching model field. A per-variable flag,
 * cleared by blockVariable and set again by read or reset, decides whether propagateValues may
 * overwrite that variable. reset restores the fixed widget properties and reopens every flag
 * before handing over to the base class.
 */
package users.mmaloney.source.mem2_atwood_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlSegment2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementSegment;
import org.opensourcephysics.drawing2d.ElementShape;

/**
 * View for the simulation: it extends EjsControl so widgets can be registered and looked up by
 * name, and it implements View so the simulation can call read, propagateValues, blockVariable and
 * reset on it.
 */
class mem2_atwoodView extends EjsControl implements View {

// Simulation and model instances

  private mem2_atwoodSimulation _simulation = null;
  /**
   * Taken from the simulation in the constructor and cast to mem2_atwood; every read and
   * propagateValues call goes straight to its public fields, so it must be set before either runs.
   */
  private mem2_atwood _model = null;

// Variables

  public Component drawingFrame;
  /**
   * Typed handles to the widgets, filled by createControl from each element's getObject; they stay
   * null until createControl has run.
   */
  public DrawingPanel2D drawingPanel;
  public ElementSegment RED_STRING;
  public ElementSegment BLUE_STRING;
  public ElementShape bar_vert;
  public ElementSegment cross_string;
  public ElementShape wheel_right;
  public ElementShape wheel_left;
  public ElementShape M1_RED;
  public ElementShape M2_BLUE;
  public ElementShape ground;
  public ElementShape bar_hori;
  public JPanel BottomPanel;
  public JPanel GoPanel;
  public JButton playPauseButton2;
  public JButton resetButton2;
  public JPanel delPanel;
  public JSliderDouble delm_slider;
  public JPanel mPanel;
  public JLabel m1value_label;
  public JTextField m1value;
  public JLabel m2value_label;
  public JTextField m2value;
  public JPanel TopPanel;
  public JLabel time_label;
  public JTextField time_value;
  public JLabel height_label;
  public JTextField y1_value;
  public JLabel velocity_label;
  public JTextField velocity;
  /**
   * One flag per model variable, all starting true; while a flag is false, propagateValues leaves
   * that view variable alone, so a value the user is editing is not overwritten by the model.
   * blockVariable clears a flag, and read and reset set it again.
   */
  private boolean __t_canBeChanged__ = true, __m1_canBeChanged__ = true, __m2_canBeChanged__ = true, __delm_canBeChanged__ = true, __y1_0_canBeChanged__ = true, __y2_0_canBeChanged__ = true, __g_canBeChanged__ = true, __ang_canBeChanged__ = true, __y1_canBeChanged__ = true, __y2_canBeChanged__ = true, __v1_canBeChanged__ = true, __v2_canBeChanged__ = true, __a_canBeChanged__ = true;

// Constructor

  public mem2_atwoodView(mem2_atwoodSimulation _simulation,String _name,Frame _frame) {
    // The base constructor receives the simulation, the view name and the parent frame before any
    // element exists.
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    // The cast assumes the simulation's model is a mem2_atwood; any other model type throws
    // ClassCastException here and the view is never built.
    _model = (mem2_atwood) _simulation.getModel();
    // Back-reference so the model can reach this view.
    _model._view = this;
    // Registers the simulation and model under the names "_simulation" and "_model"; the action
    // and property strings in createControl, such as "_model._onExit()" and
    // "%_model._method_for_RED_STRING_sizeY()%", start with these names.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);

    // Puts the model fields at their defaults before initialize and the first update, so the first
    // values the view sees come from a reset model.
    _model._resetModel(); // Default model variables

    initialize();
    // Turns off updating the simulation while the widgets are still being built; it is turned back
    // on as the constructor's last step before listeners.
    setUpdateSimulation(false);
    // Uses the system property as the base for resources; if it is absent, new URL(null) throws,
    // as does a malformed value, and the exception is ignored, leaving the codebase unset.
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch(Exception e) { }
    // First update runs before any widget exists, so it only moves model values into the view
    // variables.
    update();

    // Swing widgets must be made on the event dispatch thread: on that thread createControl runs
    // directly, otherwise invokeAndWait blocks the constructor until it has finished there.
    if (SwingUtilities.isEventDispatchThread()) {
      createControl();
    } else {
      try {
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() { createControl(); }
        });
      } catch (InvocationTargetException exc) { exc.printStackTrace(); }
        catch (InterruptedException exc) { exc.printStackTrace(); }
    }

    // Runs after createControl so every element is already registered when the menu entries are
    // added.
    addElementsMenuEntries();
    // Second update now reaches the new widgets, so they show the model values before the
    // simulation may drive them.
    update();
    setUpdateSimulation(true);

// Add listeners
    addListener("t","apply(\"t\")");
    // Each variable name is tied to an action string that calls apply with the same name; the
    // thirteen names match, one for one, the cases in read, propagateValues and blockVariable.
    addListener("m1","apply(\"m1\")");
    addListener("m2","apply(\"m2\")");
    addListener("delm","apply(\"delm\")");
    addListener("y1_0","apply(\"y1_0\")");
    addListener("y2_0","apply(\"y2_0\")");
    addListener("g","apply(\"g\")");
    addListener("ang","apply(\"ang\")");
    addListener("y1","apply(\"y1\")");
    addListener("y2","apply(\"y2\")");
    addListener("v1","apply(\"v1\")");
    addListener("v2","apply(\"v2\")");
    addListener("a","apply(\"a\")");
  }

// Input method

  public void read() { }

  /**
   * Copies the value of the named view variable into the model field of the same name and sets its
   * flag true, so later propagateValues calls push that variable again. Each test compares the
   * whole name, so "y1" and "y1_0" never match each other; an unknown or null name changes
   * nothing.
   */
  public void read(String _vname) {
    if("t".equals(_vname)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if("m1".equals(_vname)) {
      _model.m1 = getDouble("m1");
      __m1_canBeChanged__ = true;
    }
    if("m2".equals(_vname)) {
      _model.m2 = getDouble("m2");
      __m2_canBeChanged__ = true;
    }
    if("delm".equals(_vname)) {
      _model.delm = getDouble("delm");
      __delm_canBeChanged__ = true;
    }
    if("y1_0".equals(_vname)) {
      _model.y1_0 = getDouble("y1_0");
      __y1_0_canBeChanged__ = true;
    }
    if("y2_0".equals(_vname)) {
      _model.y2_0 = getDouble("y2_0");
      __y2_0_canBeChanged__ = true;
    }
    if("g".equals(_vname)) {
      _model.g = getDouble("g");
      __g_canBeChanged__ = true;
    }
    if("ang".equals(_vname)) {
      _model.ang = getDouble("ang");
      __ang_canBeChanged__ = true;
    }
    if("y1".equals(_vname)) {
      _model.y1 = getDouble("y1");
      __y1_canBeChanged__ = true;
    }
    if("y2".equals(_vname)) {
      _model.y2 = getDouble("y2");
      __y2_canBeChanged__ = true;
    }
    if("v1".equals(_vname)) {
      _model.v1 = getDouble("v1");
      __v1_canBeChanged__ = true;
    }
    if("v2".equals(_vname)) {
      _model.v2 = getDouble("v2");
      __v2_canBeChanged__ = true;
    }
    if("a".equals(_vname)) {
      _model.a = getDouble("a");
      __a_canBeChanged__ = true;
    }
  }

// Output method

  public void propagateValues() {
    // These two states are sent on every call with no flag; the play/pause button reads
    // "_isPaused" to choose its face.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // Each model field goes out only while its flag is true; for example, after
    // blockVariable("m1"), m1 stays at the value shown in the view until read("m1") or reset.
    if(__t_canBeChanged__) setValue("t",_model.t);
    if(__m1_canBeChanged__) setValue("m1",_model.m1);
    if(__m2_canBeChanged__) setValue("m2",_model.m2);
    if(__delm_canBeChanged__) setValue("delm",_model.delm);
    if(__y1_0_canBeChanged__) setValue("y1_0",_model.y1_0);
    if(__y2_0_canBeChanged__) setValue("y2_0",_model.y2_0);
    if(__g_canBeChanged__) setValue("g",_model.g);
    if(__ang_canBeChanged__) setValue("ang",_model.ang);
    if(__y1_canBeChanged__) setValue("y1",_model.y1);
    if(__y2_canBeChanged__) setValue("y2",_model.y2);
    if(__v1_canBeChanged__) setValue("v1",_model.v1);
    if(__v2_canBeChanged__) setValue("v2",_model.v2);
    if(__a_canBeChanged__) setValue("a",_model.a);
  }

  /**
   * Stops propagateValues from writing the named variable by clearing its flag; a name outside the
   * thirteen listed, or null, changes nothing.
   */
  public void blockVariable(String _vname) {
    if("t".equals(_vname)) __t_canBeChanged__ = false;
    if("m1".equals(_vname)) __m1_canBeChanged__ = false;
    if("m2".equals(_vname)) __m2_canBeChanged__ = false;
    if("delm".equals(_vname)) __delm_canBeChanged__ = false;
    if("y1_0".equals(_vname)) __y1_0_canBeChanged__ = false;
    if("y2_0".equals(_vname)) __y2_0_canBeChanged__ = false;
    if("g".equals(_vname)) __g_canBeChanged__ = false;
    if("ang".equals(_vname)) __ang_canBeChanged__ = false;
    if("y1".equals(_vname)) __y1_canBeChanged__ = false;
    if("y2".equals(_vname)) __y2_canBeChanged__ = false;
    if("v1".equals(_vname)) __v1_canBeChanged__ = false;
    if("v2".equals(_vname)) __v2_canBeChanged__ = false;
    if("a".equals(_vname)) __a_canBeChanged__ = false;
  }

// Creates the GUI.

  private void createControl() {
    // An invisible 100 by 100 frame is registered under its own name before any other element.
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // Main window: the title and size pass through translateString with a key and a default, exit
    // is enabled and closing the window calls the model's _onExit. The other elements give
    // "drawingFrame" as their parent, so this one must be added first.
    drawingFrame = (java.awt.Component) addElement(new ControlFrame(),"drawingFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Modified Atwood Machine\"")).setProperty("layout","border").setProperty("visible","true").setProperty("size",_simulation.translateString("View.drawingFrame.size","\"470,680\"")).getObject();
    // Autoscale is off, so the world stays fixed at x from -1 to 1 and y from -0.15 to 2.6, and
    // every coordinate below is in these units.
    drawingPanel = (org.opensourcephysics.drawing2d.DrawingPanel2D) addElement(new ControlDrawingPanel(),"drawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","drawingFrame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-1.0").setProperty("maximumX","1.0").setProperty("minimumY","-.15").setProperty("maximumY","2.6").setProperty("aliasing","true").setProperty("background","0,192,255").getObject();
    // The string starts at (0.5, 2.25), the height of the wheel centres, and its length comes from
    // a model method, which lets it follow the red mass placed at the same x.
    RED_STRING = (org.opensourcephysics.drawing2d.ElementSegment) addElement(new ControlSegment2D(),"RED_STRING").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x",".5").setProperty("y","2.25").setProperty("sizeX","0").setProperty("sizeY","%_model._method_for_RED_STRING_sizeY()%").setProperty("lineWidth","2").getObject();
    // Mirror of the red string at x = -0.5, with its length from a separate model method.
    BLUE_STRING = (org.opensourcephysics.drawing2d.ElementSegment) addElement(new ControlSegment2D(),"BLUE_STRING").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","-.5").setProperty("y","2.25").setProperty("sizeX","0").setProperty("sizeY","%_model._method_for_BLUE_STRING_sizeY()%").setProperty("lineWidth","2").getObject();
    // A bar 0.05 wide and 1 tall placed at y = 2.25 on its SOUTH position setting, so its place
    // depends on how that setting anchors the shape.
    bar_vert = (org.opensourcephysics.drawing2d.ElementShape) addElement(new ControlShape2D(),"bar_vert").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","0").setProperty("y","2.25").setProperty("sizeX",".05").setProperty("sizeY","1").setProperty("style","ROUND_RECTANGLE").setProperty("elementposition","SOUTH").setProperty("fillColor","GRAY").getObject();
    // Starts at x = 0.45 and runs -0.9, ending at 0.45 - 0.9 = -0.45, the x of the left wheel; y =
    // 2.3 is the wheel centre 2.25 plus half of the wheels' 0.1 height, so it lies along their top
    // edges.
    cross_string = (org.opensourcephysics.drawing2d.ElementSegment) addElement(new ControlSegment2D(),"cross_string").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x",".45").setProperty("y","2.3").setProperty("sizeX","-.9").setProperty("sizeY","0").setProperty("lineWidth","2").getObject();
    // Wheel of size 0.1 centred at (0.45, 2.25); its transformation comes from a model method each
    // time the view updates.
    wheel_right = (org.opensourcephysics.drawing2d.ElementShape) addElement(new ControlShape2D(),"wheel_right").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x",".45").setProperty("y","2.25").setProperty("sizeX",".1").setProperty("sizeY",".1").setProperty("transformation","%_model._method_for_wheel_right_transformation()%").setProperty("style","WHEEL").setProperty("elementposition","CENTERED").setProperty("lineColor","200,220,208").setProperty("fillColor","BLACK").getObject();
    // Left wheel, the mirror of the right one at x = -0.45, with its own transformation method.
    wheel_left = (org.opensourcephysics.drawing2d.ElementShape) addElement(new ControlShape2D(),"wheel_left").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","-.45").setProperty("y","2.25").setProperty("sizeX",".1").setProperty("sizeY",".1").setProperty("transformation","%_model._method_for_wheel_left_transformation()%").setProperty("style","WHEEL").setProperty("elementposition","CENTERED").setProperty("lineColor","200,220,208").setProperty("fillColor","BLACK").getObject();
    // The red mass's y is bound to the variable y1, so it moves when the model's y1 is propagated;
    // its x of 0.5 matches the red string.
    M1_RED = (org.opensourcephysics.drawing2d.ElementShape) addElement(new ControlShape2D(),"M1_RED").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x",".5").setProperty("y","y1").setProperty("style","ROUND_RECTANGLE").setProperty("elementposition","SOUTH").setProperty("fillColor","RED").getObject();
    // The blue mass's y is bound to y2, at x = -0.5 under the blue string.
    M2_BLUE = (org.opensourcephysics.drawing2d.ElementShape) addElement(new ControlShape2D(),"M2_BLUE").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","-.5").setProperty("y","y2").setProperty("style","ROUND_RECTANGLE").setProperty("elementposition","SOUTH").setProperty("fillColor","BLUE").getObject();
    // Ground 2 wide at x = 0, so it spans the full x range -1 to 1 of the panel, with its NORTH
    // position setting at y = 0.
    ground = (org.opensourcephysics.drawing2d.ElementShape) addElement(new ControlShape2D(),"ground").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","0").setProperty("y","0").setProperty("sizeX","2").setProperty("sizeY",".3").setProperty("style","RECTANGLE").setProperty("elementposition","NORTH").setProperty("fillColor","128,64,0").getObject();
    // Horizontal bar 0.94 wide centred at 0, spanning -0.47 to 0.47, so it reaches just past both
    // wheel centres at ±0.45.
    bar_hori = (org.opensourcephysics.drawing2d.ElementShape) addElement(new ControlShape2D(),"bar_hori").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel").setProperty("x","0").setProperty("y","2.25").setProperty("sizeX",".94").setProperty("sizeY",".05").setProperty("style","ROUND_RECTANGLE").setProperty("elementposition","CENTERED").setProperty("fillColor","200,220,208").getObject();
    // Control strip at the bottom of the frame; the panels below give "BottomPanel" as their
    // parent.
    BottomPanel = (javax.swing.JPanel) addElement(new ControlPanel(),"BottomPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","drawingFrame").setProperty("layout","FLOW:left,0,0").setProperty("borderType","LOWERED_ETCHED").getObject();
    // Two-row grid that stacks the play/pause and reset buttons.
    GoPanel = (javax.swing.JPanel) addElement(new ControlPanel(),"GoPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","BottomPanel").setProperty("layout","GRID:2,1,0,0").setProperty("size",_simulation.translateString("View.GoPanel.size","\"100,50\"")).getObject();
    // Two-state button tied to "_isPaused", which propagateValues sends on every call; each state
    // has its own text, image and model action method.
    playPauseButton2 = (javax.swing.JButton) addElement(new ControlTwoStateButton(),"playPauseButton2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","GoPanel").setProperty("variable","_isPaused").setProperty("textOn",_simulation.translateString("View.playPauseButton2.textOn","\"Go\"")).setProperty("imageOn",_simulation.translateString("View.playPauseButton2.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("actionOn","_model._method_for_playPauseButton2_actionOn()").setProperty("imageOff",_simulation.translateString("View.playPauseButton2.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("actionOff","_model._method_for_playPauseButton2_actionOff()").getObject();
    // Reset calls a model method; what it resets is decided in the model.
    resetButton2 = (javax.swing.JButton) addElement(new ControlButton(),"resetButton2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","GoPanel").setProperty("text",_simulation.translateString("View.resetButton2.text","\"RESET\"")).setProperty("action","_model._method_for_resetButton2_action()").getObject();
    delPanel = (javax.swing.JPanel) addElement(new ControlPanel(),"delPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","BottomPanel").setProperty("layout","GRID:1,1,0,0").getObject();
    // Slider bound to delm, from 0 to 100 with 51 ticks, so ticks sit (100 - 0) / (51 - 1) = 2
    // apart; its label text is given as the format.
    delm_slider = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new ControlSlider(),"delm_slider").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","delPanel").setProperty("variable","delm").setProperty("value","0").setProperty("minimum","0").setProperty("maximum","100").setProperty("format",_simulation.translateString("View.delm_slider.format","\"dm = 0 grams\"")).setProperty("ticks","51").setProperty("closest","true").setProperty("size",_simulation.translateString("View.delm_slider.size","\"220,50\"")).getObject();
    mPanel = (javax.swing.JPanel) addElement(new ControlPanel(),"mPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","BottomPanel").setProperty("layout","GRID:2,2,0,0").getObject();
    // Labels and fields for the two masses fill a 2 by 2 grid; each label's colour matches its
    // mass in the drawing.
    m1value_label = (javax.swing.JLabel) addElement(new ControlLabel(),"m1value_label").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","mPanel").setProperty("text",_simulation.translateString("View.m1value_label.text","\"    m1 (g) = \"")).setProperty("alignment","RIGHT").setProperty("foreground","RED").getObject();
    // Read-only field bound to m1 with format "###", so it shows whole numbers only; m2value below
    // is the same for m2.
    m1value = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"m1value").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","mPanel").setProperty("variable","m1").setProperty("format",_simulation.translateString("View.m1value.format","\"###\"")).setProperty("editable","false").setProperty("size",_simulation.translateString("View.m1value.size","\"40,20\"")).setProperty("background","RED").setProperty("foreground","WHITE").getObject();
    m2value_label = (javax.swing.JLabel) addElement(new ControlLabel(),"m2value_label").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","mPanel").setProperty("text",_simulation.translateString("View.m2value_label.text","\"    m2 (g) = \"")).setProperty("alignment","RIGHT").setProperty("foreground","BLUE").getObject();
    m2value = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"m2value").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","mPanel").setProperty("variable","m2").setProperty("format",_simulation.translateString("View.m2value.format","\"###\"")).setProperty("editable","false").setProperty("size",_simulation.translateString("View.m2value.size","\"40,20\"")).setProperty("background","BLUE").setProperty("foreground","WHITE").getObject();
    // Top strip with three read-only readouts of time, height and velocity.
    TopPanel = (javax.swing.JPanel) addElement(new ControlPanel(),"TopPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","drawingFrame").setProperty("layout","FLOW:center,0,0").setProperty("borderType","LOWERED_ETCHED").getObject();
    time_label = (javax.swing.JLabel) addElement(new ControlLabel(),"time_label").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","TopPanel").setProperty("text",_simulation.translateString("View.time_label.text","\" t (sec) = \"")).getObject();
    // Shows t with at most two decimals.
    time_value = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"time_value").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","TopPanel").setProperty("variable","t").setProperty("format",_simulation.translateString("View.time_value.format","\"#.##\"")).setProperty("editable","false").setProperty("size",_simulation.translateString("View.time_value.size","\"50,20\"")).getObject();
    height_label = (javax.swing.JLabel) addElement(new ControlLabel(),"height_label").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","TopPanel").setProperty("text",_simulation.translateString("View.height_label.text","\" height (m) = \"")).getObject();
    // The height readout is bound to y1, the red mass's position.
    y1_value = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"y1_value").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","TopPanel").setProperty("variable","y1").setProperty("format",_simulation.translateString("View.y1_value.format","\"#.##\"")).setProperty("editable","false").setProperty("size",_simulation.translateString("View.y1_value.size","\"40,20\"")).getObject();
    velocity_label = (javax.swing.JLabel) addElement(new ControlLabel(),"velocity_label").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","TopPanel").setProperty("text",_simulation.translateString("View.velocity_label.text","\" v (m/s) = \"")).getObject();
    // The velocity readout is bound to v2, not v1, so it shows the second mass's velocity.
    velocity = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"velocity").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","TopPanel").setProperty("variable","v2").setProperty("format",_simulation.translateString("View.velocity.format","\"#.##\"")).setProperty("editable","false").setProperty("size",_simulation.translateString("View.velocity.size","\"40,20\"")).getObject();
  }

// Reset method

  public void reset() {
    // Sets the fixed properties back to their createControl values. Bound or computed ones such as
    // the masses' y, the strings' sizeY, the wheel transformations, variables, actions, parents
    // and layouts are not set again here.
    getElement("drawingFrame").setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Modified Atwood Machine\"")).setProperty("visible","true");
    getElement("drawingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-1.0").setProperty("maximumX","1.0").setProperty("minimumY","-.15").setProperty("maximumY","2.6").setProperty("aliasing","true").setProperty("background","0,192,255");
    // sizeY is left out because it is bound to a model method and refreshed on update.
    getElement("RED_STRING").setProperty("x",".5").setProperty("y","2.25").setProperty("sizeX","0").setProperty("lineWidth","2");
    getElement("BLUE_STRING").setProperty("x","-.5").setProperty("y","2.25").setProperty("sizeX","0").setProperty("lineWidth","2");
    getElement("bar_vert").setProperty("x","0").setProperty("y","2.25").setProperty("sizeX",".05").setProperty("sizeY","1").setProperty("style","ROUND_RECTANGLE").setProperty("elementposition","SOUTH").setProperty("fillColor","GRAY");
    getElement("cross_string").setProperty("x",".45").setProperty("y","2.3").setProperty("sizeX","-.9").setProperty("sizeY","0").setProperty("lineWidth","2");
    getElement("wheel_right").setProperty("x",".45").setProperty("y","2.25").setProperty("sizeX",".1").setProperty("sizeY",".1").setProperty("style","WHEEL").setProperty("elementposition","CENTERED").setProperty("lineColor","200,220,208").setProperty("fillColor","BLACK");
    getElement("wheel_left").setProperty("x","-.45").setProperty("y","2.25").setProperty("sizeX",".1").setProperty("sizeY",".1").setProperty("style","WHEEL").setProperty("elementposition","CENTERED").setProperty("lineColor","200,220,208").setProperty("fillColor","BLACK");
    // Only constant properties are reset; y stays bound to y1.
    getElement("M1_RED").setProperty("x",".5").setProperty("style","ROUND_RECTANGLE").setProperty("elementposition","SOUTH").setProperty("fillColor","RED");
    getElement("M2_BLUE").setProperty("x","-.5").setProperty("style","ROUND_RECTANGLE").setProperty("elementposition","SOUTH").setProperty("fillColor","BLUE");
    getElement("ground").setProperty("x","0").setProperty("y","0").setProperty("sizeX","2").setProperty("sizeY",".3").setProperty("style","RECTANGLE").setProperty("elementposition","NORTH").setProperty("fillColor","128,64,0");
    getElement("bar_hori").setProperty("x","0").setProperty("y","2.25").setProperty("sizeX",".94").setProperty("sizeY",".05").setProperty("style","ROUND_RECTANGLE").setProperty("elementposition","CENTERED").setProperty("fillColor","200,220,208");
    getElement("BottomPanel").setProperty("borderType","LOWERED_ETCHED");
    getElement("GoPanel").setProperty("size",_simulation.translateString("View.GoPanel.size","\"100,50\""));
    getElement("playPauseButton2").setProperty("textOn",_simulation.translateString("View.playPauseButton2.textOn","\"Go\"")).setProperty("imageOn",_simulation.translateString("View.playPauseButton2.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("imageOff",_simulation.translateString("View.playPauseButton2.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
    getElement("resetButton2").setProperty("text",_simulation.translateString("View.resetButton2.text","\"RESET\""));
    getElement("delPanel");
    // The slider's range, tick count and format go back to their starting settings; its value
    // property is set back to 0.
    getElement("delm_slider").setProperty("value","0").setProperty("minimum","0").setProperty("maximum","100").setProperty("format",_simulation.translateString("View.delm_slider.format","\"dm = 0 grams\"")).setProperty("ticks","51").setProperty("closest","true").setProperty("size",_simulation.translateString("View.delm_slider.size","\"220,50\""));
    getElement("mPanel");
    getElement("m1value_label").setProperty("text",_simulation.translateString("View.m1value_label.text","\"    m1 (g) = \"")).setProperty("alignment","RIGHT").setProperty("foreground","RED");
    getElement("m1value").setProperty("format",_simulation.translateString("View.m1value.format","\"###\"")).setProperty("editable","false").setProperty("size",_simulation.translateString("View.m1value.size","\"40,20\"")).setProperty("background","RED").setProperty("foreground","WHITE");
    getElement("m2value_label").setProperty("text",_simulation.translateString("View.m2value_label.text","\"    m2 (g) = \"")).setProperty("alignment","RIGHT").setProperty("foreground","BLUE");
    getElement("m2value").setProperty("format",_simulation.translateString("View.m2value.format","\"###\"")).setProperty("editable","false").setProperty("size",_simulation.translateString("View.m2value.size","\"40,20\"")).setProperty("background","BLUE").setProperty("foreground","WHITE");
    getElement("TopPanel").setProperty("borderType","LOWERED_ETCHED");
    getElement("time_label").setProperty("text",_simulation.translateString("View.time_label.text","\" t (sec) = \""));
    getElement("time_value").setProperty("format",_simulation.translateString("View.time_value.format","\"#.##\"")).setProperty("editable","false").setProperty("size",_simulation.translateString("View.time_value.size","\"50,20\""));
    getElement("height_label").setProperty("text",_simulation.translateString("View.height_label.text","\" height (m) = \""));
    getElement("y1_value").setProperty("format",_simulation.translateString("View.y1_value.format","\"#.##\"")).setProperty("editable","false").setProperty("size",_simulation.translateString("View.y1_value.size","\"40,20\""));
    getElement("velocity_label").setProperty("text",_simulation.translateString("View.velocity_label.text","\" v (m/s) = \""));
    getElement("velocity").setProperty("format",_simulation.translateString("View.velocity.format","\"#.##\"")).setProperty("editable","false").setProperty("size",_simulation.translateString("View.velocity.size","\"40,20\""));
    // Every flag is reopened so that, after a reset, propagateValues pushes every model variable
    // again, including ones left blocked by a pending edit.
    __t_canBeChanged__ = true;
    __m1_canBeChanged__ = true;
    __m2_canBeChanged__ = true;
    __delm_canBeChanged__ = true;
    __y1_0_canBeChanged__ = true;
    __y2_0_canBeChanged__ = true;
    __g_canBeChanged__ = true;
    __ang_canBeChanged__ = true;
    __y1_canBeChanged__ = true;
    __y2_canBeChanged__ = true;
    __v1_canBeChanged__ = true;
    __v2_canBeChanged__ = true;
    __a_canBeChanged__ = true;
    // Called last so the base class runs its own reset after the properties and flags above are
    // restored.
    super.reset();
  }


}
