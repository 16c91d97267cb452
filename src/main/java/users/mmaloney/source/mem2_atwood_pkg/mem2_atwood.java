package users.mmaloney.source.mem2_atwood_pkg;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.RK4;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

/**
 * Model of an Atwood machine with two masses. The state [y1, y2, v1, v2, t] is integrated by the
 * "DiffEqs" ODE, and _constraints1 derives the masses, the acceleration and the wheel angle from
 * it.
 */
public class mem2_atwood extends Model {

    /**
     * The simulation
     */
    public mem2_atwoodSimulation _simulation = null;

    /**
     * The EJS model
     */
    public mem2_atwood _model = this;

    /**
     * The EJS view
     */
    public mem2_atwoodView _view = null;

	/**
	 * Gets the name of the .xml file that generated this model
	 * @return String
	 */
	public static String _getEjsModel() { return "/users/exampleuser/source/mem2_atwood.xml"; }

    /**
     * Gets the directory that contains the _view and model classes and the resources directory
     * It can be used to load resources: _model.class.getResource(_model._getModelDirectory()+"my_resource")
     * @return String
     */
	public static String _getModelDirectory() { return "users/exampleuser/source/"; }

	/**
	 * Gets the default dimension for an applet that runs this simulation
	 * @return Dimension
	 */
	public static Dimension _getEjsAppletDimension() { return new Dimension(470, 703); }

	/**
	 * Gets a string that specified the resources (if any) that are needed
	 * @return String
	 */
	public static Set<String> _getEjsResources() {
        return new HashSet<>();
    }

	/**
	 * Common initialization.
	 * @param args the command line arguments
	 * @return true if arguments could be read.
	 */
	public static boolean _common_initialization(String args[]) {
		// Process look and feel and debugging before other arguments
		String lafClassName = null;
		boolean decorated = true;
		if(args != null) {
			for(int i = 0; i < args.length; i++) {
				if(args[i].equals("-_lookAndFeel")) {
					i++;
					lafClassName = args[i];
				} else if(args[i].equals("-_decorateWindows"))
					decorated = true;
				else if(args[i].equals("-_doNotDecorateWindows"))
					decorated = false;
			}
		}
		if(lafClassName != null) // null strings are not allowed
			OSPRuntime.setLookAndFeel(decorated,lafClassName);
        ResourceLoader.addSearchPath(_getModelDirectory());
		// Load properties
		boolean pathSet = false;
		try {
			// The property only has to be present here, whereas mem2_atwoodSimulation requires it
			// to equal "true". Both branches end with the same library path.
			if(System.getProperty("osp_ejs") != null) {
				Simulation.setPathToLibrary("E:/EJS_4.3.0/bin/config/");
				pathSet = true;
			}
		} catch(Exception exc) { pathSet = false; }
		try {
			// A missing or non-numeric "screen" property makes parseInt throw, and the default
			// screen is then left unchanged.
			EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
		} catch(Exception exc) { }
		if(!pathSet) { // do not change if already set previously
			Simulation.setPathToLibrary("E:/EJS_4.3.0/bin/config/");
		}
        return true;
    }

	/**
	 * Main method that runs the simulation independently.
	 * @param args A list of keyword and value arguments
	 */
	static public void main(String[] args) {
		if (!_common_initialization(args)) {
            if(!OSPRuntime.isLauncherMode()) {
                System.exit(-1);
            }
            return;
        }
		new mem2_atwood(args);
	}

	/**
	 * Gets the model panel constructed in a frame associated with the given owner and a frame
	 * @param args A list of keyword and value arguments
	 * @param frame A JFrame to be associated with the new model
	 * @return A JComponent with this model's view component
	 */
	public static JComponent getModelPane(String[] args, JFrame frame) {
		if (!_common_initialization(args)) {
            return null;
        }
		// Passing "drawingFrame" as owner name lets the view's main window be placed in the given
		// frame, so that component can be returned.
		mem2_atwood _model = new mem2_atwood("drawingFrame", frame,null,null,args,true);
		return (JComponent) _model._getView().getComponent("drawingFrame");
	}

	/**
	 * The constructor
	 */
	public mem2_atwood() {
		// Unlike the argument constructor below, this passes _autoPlay as false; neither autoplays.
		this(null, null, null, null, null, false);
	}

	/**
	 * The constructor
	 * @param args A list of keyword and value arguments
	 */
	public mem2_atwood(String[] args) {
		this(null, null, null, null, args, true);
	}

	/**
	 * The constructor
	 * @param _ownerName The name of the owner. May be null for no owner.
	 * @param _ownerFrame The owner frame. May be null.
     * @param _ownerCodeBase The code base for resources. May be null.
	 * @param _applet The owner applet if any (may be null)
	 * @param _args A list of keyword and value arguments
	 * @param _autoPlay Whether autoplay is disabled before the first reset
	 */
	public mem2_atwood(String _ownerName, Frame _ownerFrame,  URL _ownerCodeBase, LauncherApplet _applet, String[] _args, boolean _autoPlay) {
        super();
        __theArguments = _args;
        __theApplet = _applet;
        final NumberFormat format = NumberFormat.getInstance();
        // The view's number fields make their own formats from the default locale, so that locale is set
        if(format instanceof DecimalFormat && ((DecimalFormat) format).getDecimalFormatSymbols().getDecimalSeparator() != '.') Locale.setDefault(Locale.Category.FORMAT, Locale.ENGLISH); // use English decimal separators
		// The simulation constructor itself stores _simulation and _view on this model, so
		// getView() already returns the new view here.
		_simulation = new mem2_atwoodSimulation(this, _ownerName, _ownerFrame, _ownerCodeBase, _autoPlay);
		_view = (mem2_atwoodView) _simulation.getView();
		// Arguments are processed only after the view exists.
		_simulation.processArguments(_args);
	}

	/**
	 * Gets the view
	 * @return View
	 */
	public View _getView() { return _view; }

	/**
	 * Gets the simulation
	 * @return Simulation
	 */
	public Simulation _getSimulation() { return _simulation; }

	/**
	 * Gets the preferred steps per display.
	 * @return int
	 */
	public int _getPreferredStepsPerDisplay() { return 2; }

	/**
	 * Resets all the model variables to their default initial values.
	 */
	public void _resetModel() {
		_isEnabled_evolution1 = true;
		_isEnabled_constraints1 = true;
		t=0.;
		delm=0.;
		y1_0=2.;
		y2_0=0.;
		g=9.81;
		ang = 0.;
		// Positions are copied from y1_0 and y2_0, so those must be reset first.
		y1 = y1_0 ;
		y2 = y2_0 ;
		v1 = 0. ;
		v2 = 0. ;
		// A new ODE registers itself under "DiffEqs", replacing the previous one. It is created
		// after the state is reset, so its first state push reads the reset values.
		_ODEi_evolution1 = new _ODE_evolution1();
	}

	public void _initializeSolvers() {
		for( final EJSODE ode : _privateOdesList.values()) ode.initializeSolver ();
	}

	/**
	 * Initializes all the model variables.
	 */
	public void _initializeModel() {
		_initializeSolvers();
	}

	/**
	 * Resets all the model solvers.
	 */
	public void _resetSolvers() {
		// This only flags the solver; it reinitializes on its next step.
		_ODEi_evolution1.resetSolver();
		_external.resetIC ();
	}

	/**
	 * Advances the model one step further in time.
	 */
	public void _stepModel() {
		if (_isEnabled_evolution1) { _ODEi_evolution1.step(); }
	}

	/**
	 * Updates the model variables, usually after a _stepSimulation() is executed.
	 */
	public void _updateModel() {
		// getRate reads the field a. A step therefore uses the acceleration computed by the last
		// run of _constraints1.
		if (_isEnabled_constraints1) { _constraints1(); }
	}

	/**
	 * Frees the memory used by the model.
	 */
	public void _freeMemory() {
		_ODEi_evolution1 = null;
		System.gc();
	}

	/**
	 * The list of solvers in this model
	 */
    protected Hashtable<String,EJSODE> _privateOdesList = new Hashtable<>() ;

	/**
	 * Gets the solver with a given name
	 * @param _name The name of the solver
	 * @return EJSODE
	 */
	public EJSODE _getODE(final String _name) {
		// Hashtable.get throws on a null name; null is returned for that as well as for unknown
		// names.
		try { return _privateOdesList.get(_name); } catch (Exception _exc) { return null; }
	}

	/**
	 * Gets the event solver for an ODE.
	 * @param _name The name of the solver
	 * @return the event solver
	 */
	public ODEInterpolatorEventSolver _getEventSolver(final String _name) {
		// An unknown name makes get return null, and the resulting exception yields null.
		try { return _privateOdesList.get(_name).getEventSolver(); } catch (Exception _exc) { return null; }
	}

	/**
	 * Change the solver for an specified ODE.
	 * @param _name The instance name of the ODE.
	 * @param _solverClass The class of the ODE solver.
	 */
	public void _setSolverClass(final String _name, final Class<?> _solverClass) {
		// Any failure, including one inside setSolverClass, is reported as a missing ODE.
		try { _privateOdesList.get(_name).setSolverClass(_solverClass); } catch (Exception _exc) { System.err.println("There is no ODE with this name "+_name); }
	}

	/**
	 * Gets the initialization command for an external application.
	 * @param _name - the name of the ExternalApp object.
	 * @return the command used to launch the external application.
	 */
	public String _externalInitCommand(final String _name) { return null; }

	/**
	 * Assign values to an external application.
	 * This method is called to assign numerical values to the private variables of an
	 * external application.
	 * If the parameter _initial is true, then the method should perform some initialization
	 * action (like assign input values to standard parameters).
	 * If _initial is false, then the method is being called after each simulation step.
	 * @param _initial whether the method is being called for the first time in the simulation.
	 * @param _inputs the external application to be modified.
	 */
	@SuppressWarnings("unused")
	public void _externalSetValues(final boolean _initial, final ExternalApp _inputs) { }

	/**
	 * Extract values from an external application.
	 * This method is called to extract output values from an external application.
	 * If the parameter _initial is true, then the method should extract the standard output
	 * parameters.
	 * If _initial is false, then the method is being called after each simulation step to extract
	 * some partial information (like the full state of the system) to perform further calculations.
	 * @param _initial whether the method is being called for the first time in the simulation.
	 * @param _outputs the external application to get the values from.
	 */
	@SuppressWarnings("unused")
	public void _externalGetValues(final boolean _initial, final ExternalApp _outputs) { }

	/**
	 * The external handler
	 */
	private ExternalAppsHandler _external = new ExternalAppsHandler(this);

    public double t=0.;
    /**
     * m1, m2 and a have no initial value. They are 0 until _constraints1 runs.
     */
    public double m1;
    public double m2;
    public double delm=0.;
    public double y1_0=2.;
    public double y2_0=0.;
    public double g=9.81;
    public double ang = 0.;
    public double y1 = y1_0;
    public double y2 = y2_0;
    public double v1 = 0.;
    public double v2 = 0.;
    public double a;
    private boolean _isEnabled_evolution1 = true;
    private boolean _isEnabled_constraints1 = true;

    static {
		ToolForData.setTool(new ToolForDataFull());
    }

    /**
     * Only "DiffEqs" and "FixRel Page" are recognized. Toggling "DiffEqs" also forces the solver
     * to reinitialize.
     */
    public void _setPageEnabled(String pageName, boolean enable){
      boolean found = false;
      if("DiffEqs".equals(pageName)) {
        found = true;
        _isEnabled_evolution1 = enable;
        _resetSolvers();
      }
      if("FixRel Page".equals(pageName)) {
        found = true;
        _isEnabled_constraints1 = enable;
      }
      if(!found) System.out.println("_setPageEnabled() warning. Page not found: "+pageName);
    }

    private _ODE_evolution1 _ODEi_evolution1;
/**
 * An ODE that computes the rate for this model's state (returned in _ODE_evolution1.getState())
 */
    private class _ODE_evolution1 implements EJSODE {
    	private ODESolverInterpolator __solver = null;
    	private ODEInterpolatorEventSolver __eventSolver = null;
    	private Class<?> __solverClass = null;
    	private double[] __state = null;
    	private boolean __ignoreErrors = false;
    	private boolean __mustInitialize = true, __isEnabled = true;
    	
    	/*
    	 * Whether the event solver must be reinitialized before the next step
    	 */
    	private boolean __mustReinitialize = true;

    	/**
		 * Constructor that instantiates the solvers and connects them to the _model
		 */
		_ODE_evolution1() {
	        // RK4 is the default. Any replacement class must have a constructor taking an ODE.
	        __solverClass = RK4.class ;
	        __instantiateSolver ();
	        _privateOdesList.put("DiffEqs",this);
		}

		/**
		 * Gets the event solver for this ODE
		 * @return the event solver
		 */
		public ODEInterpolatorEventSolver getEventSolver() { return __eventSolver; }

		/**
		 * Sets the type of the solver
		 * @param _class the class of the new solver
		 */
		public void setSolverClass(Class<?> _class) {
			__solverClass = _class;
			__instantiateSolver();
		}

		/**
		 * Creates an instance of the solver with the same state values as the _model
		 */
		private void __instantiateSolver() {
	    	// State layout is y1, y2, v1, v2, t. Time must stay last because getRate treats the
	    	// last entry as time.
	    	__state = new double[5];
	    	__pushState();
	        try {
				// If reflection fails, the trace is printed and __solver keeps its previous value
				// (null on the first call).
				__solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(ODE.class).newInstance(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
	        __eventSolver = new ODEInterpolatorEventSolver(__solver);
	        // Any new solver gets initialized before its next step.
	        __mustInitialize = true; // to initialize this one
	    }
		
		public void setEnabled(boolean _enable) { __isEnabled = _enable; }
		
		/**
		 * Asks for the value of the independent variable in the solver
		 * @return the value of the independent variable
		 */
		public double getIndependentVariableValue() {
			return __eventSolver.getIndependentVariableValue();
		}
		
		/**
		 * Gets the current internal solver step size
		 * @return the internal step size
		 */
        public double getInternalStepSize() { return __eventSolver.getSolver().getInternalStepSize(); }
        
        /**
         * Initializes the solver
         */
		public void initializeSolver() {
			__pushState();
			__eventSolver.initialize(0.01);
			__eventSolver.setBestInterpolation(false);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setEstimateFirstStep(false);
			// With exceptions off, failures show up as a NaN step, which is checked after each
			// step.
			__eventSolver.setEnableExceptions(false);
			__eventSolver.setTolerances(0.001, 0.001);
			__mustReinitialize = true;
	        __mustInitialize = false;
		}

		/**
		 * Reads the variables from the _model and leaves them in a local variable (___state)
		 */
		private void __pushState() {
	    	int i = 0;
	    	// Any state value changed outside the solver since the last push, for example by a
	    	// reset or a slider, flags reinitialization. A fresh zeroed array differs from y1 = 2,
	    	// so the first push always flags it.
	    	if (__state[i] != y1) __mustReinitialize = true; __state[i++] = y1;
	    	if (__state[i] != y2) __mustReinitialize = true; __state[i++] = y2;
	    	if (__state[i] != v1) __mustReinitialize = true; __state[i++] = v1;
	    	if (__state[i] != v2) __mustReinitialize = true; __state[i++] = v2;
	    	if (__state[i] != t) __mustReinitialize = true; __state[i++] = t;
		}
		
		/**
		 * Resets the internal structure of the solvers
		 */
		public void resetSolver() { __mustReinitialize = true; }
		
		/**
		 * Acts in case of error
		 */
	    private void __errorAction() {
	    	// After the user answers Yes once, this ODE instance stays silent. A reset creates a
	    	// new instance, which asks again.
	    	if (__ignoreErrors) return;
	  	    // Print error warning and ask whether to continue
	  	    System.err.println( __eventSolver.getErrorMessage() ) ;
	  	    Component component = _view.getComponent(_simulation.getMainWindow());
	  	    int response = JOptionPane.showConfirmDialog(component, mem2_atwoodSimulation.getEjsString("ODEError.Continue"), 
	  		  mem2_atwoodSimulation.getEjsString("Error"), JOptionPane.YES_NO_CANCEL_OPTION) ;
		    // Yes ignores later errors, Cancel pauses, and No just continues.
		    if( response == JOptionPane.YES_OPTION )
				__ignoreErrors = true;
			else
				if( response == JOptionPane.CANCEL_OPTION ) _pause();
		}
		
		public double step() { return __privateStep(false); }
		public double solverStep() { return __privateStep(true); }

		/**
		 * @return stepped value
		 */
	    private double __privateStep(boolean solverStep) {
	    	// A disabled ODE reports 0 elapsed time.
	    	if (!__isEnabled) return 0;
	    	if (__mustInitialize) initializeSolver();
	        // Set control variables
	    	__eventSolver.setStepSize(0.01);
	        __eventSolver.setInternalStepSize(0.01);
	        __eventSolver.setMaximumInternalSteps(10000);
	    	__eventSolver.setTolerances(0.001, 0.001);
			// The push must come before reinitialize so the solver starts from the current model
			// values.
			__pushState();
	        if (__mustReinitialize) {
	            __eventSolver.reinitialize();
	            __mustReinitialize = false;
	        }
	        // Get the next step state 
	        double _telap = solverStep ? __eventSolver.maxStep() : __eventSolver.step();
	        // Update state
	        int j = 0;
	        // The state is read back in the same order that __pushState writes it.
	        y1 = __state[j++];
	        y2 = __state[j++];
	        v1 = __state[j++];
	        v2 = __state[j++];
	        t = __state[j++];
	        // Model variables are updated before the error action, so a pause shows the state
	        // after the failed step.
	        if (Double.isNaN(_telap)) __errorAction();
	        return _telap;
	    }

		/*
		 * Gets the state variables
		 * @return the array with the state variables
		 */
	    public double[] getState() { return __state; }
	    
	    /**
	     * Gets the rate vector corresponding to the input state vector
	     * @param _in the input state vector
	     * @param _out the output rate vector
	     */
		public void getRate(double[] _in, double[] _out) {
			  _out[_out.length-1] = 0; // the last entry is the rate of time
			  int i=0;
			  double y1=_in[i++];
			  double y2=_in[i++];
			  double v1=_in[i++];
			  double v2=_in[i++];
			  double t=_in[i++];
			  i = 0;
			  // The locals y1, y2 and t are unused; the accelerations stay constant during a step.
			  _out[i++] = v1;
			  _out[i++] = v2;
			  _out[i++] = a;
			  // The accelerations are opposite, so y1+y2 stays at its initial sum (2 with the
			  // defaults).
			  _out[i++] = -a;
			  _out[i++] = 1;
		}
    }

	public void _constraints1() {
          // The total mass is always 1000 g, whatever delm is. Example: delm = 20 gives m1 = 510
          // and m2 = 490.
          m2 = 500-0.5*delm;
          m1 = 500+0.5*delm;
          // Example: delm = 20 gives a = -9.81*20/1000 = -0.1962. Mass 1 then descends while mass
          // 2 rises.
          a = -g*delm/(m1+m2);
          // Example: y2 = 0.1 gives ang = 2.
          ang = y2/.05;
        // The run pauses once mass 1 passes below height 0.
        if( y1 < 0 ) {
            _pause();
        }
	}

	// include method definitions

    public double _method_for_RED_STRING_sizeY() {
// At the starting y1 = 2 this gives -0.25.
return (y1 - 2.25);
    } // _method_for_RED_STRING_sizeY

    public double _method_for_BLUE_STRING_sizeY() {
// At the starting y2 = 0 this gives -2.25.
return (-2.25+y2);
    } // _method_for_BLUE_STRING_sizeY

    public double _method_for_wheel_right_transformation() {
// Both wheels turn by -ang.
return -ang;
    } // _method_for_wheel_right_transformation

    public double _method_for_wheel_left_transformation() {
return -ang;
    } // _method_for_wheel_left_transformation

	public void _method_for_playPauseButton2_actionOn () {
_play()
;
    } // _method_for_playPauseButton2_actionOn

	public void _method_for_playPauseButton2_actionOff () {
_pause()
;
    } // _method_for_playPauseButton2_actionOff

	public void _method_for_resetButton2_action () {
_reset()
;
    } // _method_for_resetButton2_action

}  // end of main class mem2_atwood
