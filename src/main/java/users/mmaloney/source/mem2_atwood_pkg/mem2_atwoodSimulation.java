/*
 * Sets up the simulation that drives the Atwood model and its single window, "drawingFrame". The
 * constructor picks the translator, links the model and a new view to each other, sets timing and
 * then resets. setViewLocale pushes titles, sizes, labels and formats to named view elements
 * before deferring to the superclass.
 */
package users.mmaloney.source.mem2_atwood_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.display.OSPRuntime;

class mem2_atwoodSimulation extends Simulation {


    /**
     * Constructor mem2_atwoodSimulation
     * @param _model
     * @param _ownerName
     * @param _ownerFrame
     * @param _ownerCodeBase
     * @param _autoPlay
     */
    public mem2_atwoodSimulation(mem2_atwood _model,String _ownerName, Frame _ownerFrame, URL _ownerCodeBase, boolean _autoPlay) {
        super();
        // Applet mode gets a plain TranslatorUtil; otherwise the translator is built with this
        // simulation.
        if(OSPRuntime.appletMode) translatorUtil = new TranslatorUtil();
        else					  translatorUtil = new TranslatorUtilClass(this);
		videoUtil = new VideoUtilClass(); // To save videos
        try {
            // The flag is true only when the osp_ejs property is exactly "true"; an exception
            // while reading it leaves the flag false.
            setUnderEjs("true".equals(System.getProperty("osp_ejs"))); 
        } catch(Exception exc) {
            setUnderEjs(false);
        }
        setCodebase(_ownerCodeBase);
        setModel(_model);
        // The model's _simulation and _view fields are filled here because the model's constructor
        // reads the view back through getView only after this constructor returns.
        _model._simulation = this;
        _model._view = new mem2_atwoodView(this,_ownerName,_ownerFrame);
		setView(_model._view);
		if (_model._isApplet()) { _model._getApplet().captureWindow(_model,"drawingFrame"); }
		setFPS(20);
		// The model prefers 2 steps per display, and each step advances t by 0.01. At 20 frames
		// per second that gives 20 × 2 × 0.01 = 0.4 time units per second when frames keep pace.
		setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
		// Both branches leave autoplay off and call reset; they differ only in whether autoplay is
		// turned off before the reset or after it.
		if (_autoPlay) { setAutoplay(false); reset(); }
		else           { reset(); setAutoplay(false); }
    addDescriptionPage("Modified Atwood Machine", "./mem2_atwood_Intro 1.html", 547, 488);
	}

	/**
	 * The only window listed is the one getMainWindow returns, and the model's ODE error dialog is
	 * placed on that window.
	 */
	public List<String> getWindowsList() {
		List<String> list = new ArrayList<>();
		list.add("drawingFrame");
		return list;
	}

	public String getMainWindow() {
		return "drawingFrame";
	}

	@Override
	protected void setViewLocale () {
		// Each element is looked up by name, and each property value comes from translateString
		// with a key and a default value; elements with no chained setProperty call are only
		// looked up.
		getView().getElement("drawingFrame")	
      .setProperty("title", translateString("View.drawingFrame.title","\"Modified Atwood Machine\""))
      .setProperty("size", translateString("View.drawingFrame.size","\"470,680\""))
		;
		getView().getElement("drawingPanel")	
		;
		getView().getElement("RED_STRING")	
		;
		getView().getElement("BLUE_STRING")	
		;
		getView().getElement("bar_vert")	
		;
		getView().getElement("cross_string")	
		;
		getView().getElement("wheel_right")	
		;
		getView().getElement("wheel_left")	
		;
		getView().getElement("M1_RED")	
		;
		getView().getElement("M2_BLUE")	
		;
		getView().getElement("ground")	
		;
		getView().getElement("bar_hori")	
		;
		getView().getElement("BottomPanel")	
		;
		getView().getElement("GoPanel")	
      .setProperty("size", translateString("View.GoPanel.size","\"100,50\""))
		;
		getView().getElement("playPauseButton2")	
      .setProperty("textOn", translateString("View.playPauseButton2.textOn","\"Go\""))
      .setProperty("imageOn", translateString("View.playPauseButton2.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
      .setProperty("imageOff", translateString("View.playPauseButton2.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
		;
		getView().getElement("resetButton2")	
      .setProperty("text", translateString("View.resetButton2.text","\"RESET\""))
		;
		getView().getElement("delPanel")	
		;
		getView().getElement("delm_slider")	
      .setProperty("format", translateString("View.delm_slider.format","\"dm = 0 grams\""))
      .setProperty("size", translateString("View.delm_slider.size","\"220,50\""))
		;
		getView().getElement("mPanel")	
		;
		getView().getElement("m1value_label")	
      .setProperty("text", translateString("View.m1value_label.text","\"    m1 (g) = \""))
		;
		// The "###" format shows masses as whole grams; with delm 0, _constraints1 gives m1 = m2 =
		// 500, shown as 500.
		getView().getElement("m1value")	
      .setProperty("format", translateString("View.m1value.format","\"###\""))
      .setProperty("size", translateString("View.m1value.size","\"40,20\""))
		;
		getView().getElement("m2value_label")	
      .setProperty("text", translateString("View.m2value_label.text","\"    m2 (g) = \""))
		;
		getView().getElement("m2value")	
      .setProperty("format", translateString("View.m2value.format","\"###\""))
      .setProperty("size", translateString("View.m2value.size","\"40,20\""))
		;
		getView().getElement("TopPanel")	
		;
		getView().getElement("time_label")	
      .setProperty("text", translateString("View.time_label.text","\" t (sec) = \""))
		;
		getView().getElement("time_value")	
      .setProperty("format", translateString("View.time_value.format","\"#.##\""))
      .setProperty("size", translateString("View.time_value.size","\"50,20\""))
		;
		getView().getElement("height_label")	
      .setProperty("text", translateString("View.height_label.text","\" height (m) = \""))
		;
		getView().getElement("y1_value")	
      .setProperty("format", translateString("View.y1_value.format","\"#.##\""))
      .setProperty("size", translateString("View.y1_value.size","\"40,20\""))
		;
		getView().getElement("velocity_label")	
      .setProperty("text", translateString("View.velocity_label.text","\" v (m/s) = \""))
		;
		getView().getElement("velocity")	
      .setProperty("format", translateString("View.velocity.format","\"#.##\""))
      .setProperty("size", translateString("View.velocity.size","\"40,20\""))
		;
	// Called after all element properties are set, so the superclass step runs last.
	super.setViewLocale();
	} // end of setViewLocale()

} // end of class mem2_atwoodSimulation
