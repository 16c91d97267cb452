/*
 * Stand-in for the runtime's ControlFrame: a JFrame around a content panel. With "waitForReset" it
 * shows only after the view's reset; with "exit" closing it ends the program, except in an applet;
 * "onExit" is an action run when it closes. Once captured, its content belongs elsewhere and the
 * window never shows.
 */
package org.colos.ejs.library.control.swing;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.colos.ejs.library.control.EjsControl;
import org.opensourcephysics.display.OSPRuntime;

public class ControlFrame extends ControlPanel {
  private final JFrame frame = new JFrame();
  private boolean resetDone = false, captured = false;

  public ControlFrame() {
    frame.setContentPane(panel);
    frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        runAction("onExit");
        if ("true".equals(values.get("exit")) && !OSPRuntime.appletMode) System.exit(0);
      }
    });
  }

  /** @return the window */
  public Object getObject() { return frame; }

  /** @return the content panel */
  public JPanel getComponent() { return panel; }

  @Override
  protected void set(String name, String value) {
    switch (name) {
      case "title": frame.setTitle(value); break;
      case "size": // the size of the content, whatever the window's decorations take
        super.set(name, value);
        frame.pack();
        break;
      case "visible": case "waitForReset": show(); break;
      default: super.set(name, value);
    }
  }

  /** The window never shows again. @return its content panel, for the caller to hold */
  public JPanel capture() {
    captured = true;
    frame.setVisible(false);
    return panel;
  }

  /** Called by the view's reset: a frame that waits for it may show now. */
  public void afterReset() {
    resetDone = true;
    show();
  }

  private void show() {
    boolean visible = "true".equals(values.get("visible")) && !captured && (resetDone || !"true".equals(values.get("waitForReset")));
    if (visible && !frame.isVisible()) {
      GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
      int screen = EjsControl.getDefaultScreen();
      if (screen >= 0 && screen < screens.length) frame.setLocation(screens[screen].getDefaultConfiguration().getBounds().getLocation());
    }
    frame.setVisible(visible);
  }
}
