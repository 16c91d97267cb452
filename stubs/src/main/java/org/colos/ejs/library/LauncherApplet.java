/* Stand-in for the runtime's LauncherApplet: the base of an applet that holds a model and its view. */
package org.colos.ejs.library;

import java.awt.Frame;
import java.awt.Window;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.ControlFrame;
import org.opensourcephysics.display.OSPRuntime;

public abstract class LauncherApplet extends JApplet {
  static {
    OSPRuntime.appletMode = true;
  }

  public Model _model = null;
  public Simulation _simulation = null;
  public View _view = null;

  /** Called by the page's script. */
  public abstract void _reset();

  /** Called by the page's script. */
  public abstract void _initialize();

  /** @return the Frame that holds this applet, or null */
  public Frame getParentFrame() {
    Window window = SwingUtilities.getWindowAncestor(this);
    return window instanceof Frame ? (Frame) window : null;
  }

  /** Moves the content of the model's window of that name into this applet; that window never shows. */
  public void captureWindow(Model model, String name) {
    setContentPane(((ControlFrame) model._getView().getElement(name)).capture());
    validate();
  }
}
