/*
 * Applet entry point that builds the Atwood model and forwards the applet's lifecycle calls to it.
 * init adds resource search paths, then builds the model, its simulation and its view, and finally
 * calls initEmersion. _reset, _initialize and stop all delegate to that model.
 */
package users.mmaloney.source.mem2_atwood_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class mem2_atwoodApplet extends LauncherApplet {

	static {
		// The translator tool loads only outside applet mode, and the export tool is turned off in
		// both modes.
		OSPRuntime.loadTranslatorTool = !OSPRuntime.appletMode;
		OSPRuntime.loadExportTool = false;
	}

    /**
     * Constructor mem2_atwoodApplet
     */
    public mem2_atwoodApplet() {
        super();
    }

    /**
     * Creates the simulation and view
     * @see java.applet.Applet#init()
     */
    public void init() {
        super.init();
    	ResourceLoader.addAppletSearchPath("/users/exampleuser/source/");
		ResourceLoader.addSearchPath(getCodeBase()+"users/exampleuser/source/");
		ResourceLoader.addSearchPath("users/exampleuser/source/");
		// With a parent Frame, the model gets the owner name "drawingFrame" and that frame;
		// otherwise both are null.
		if(getParentFrame() != null && getParentFrame() instanceof Frame) {
			_model = new mem2_atwood("drawingFrame",getParentFrame(), getCodeBase(),this,null,true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		} else {
			_model = new mem2_atwood(null,null, getCodeBase(), this,null,true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
        }
		_simulation.initEmersion();
    }

	@Override
	public void _reset() {
		_model._reset();
	}

	@Override
	public void _initialize() {
		_model._initialize();
	}

	@Override
	public void stop() {
		// Stopping the applet calls the model's exit handler.
		_model._onExit();
	}
}
