/* Stand-in for the runtime's View: what the model and the simulation call on a view. */
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  Component getComponent(String name);

  ControlElement getElement(String name);

  void reset();

  void update();

  /** Copies the view's value of a variable into the model. */
  void read(String variable);
}
