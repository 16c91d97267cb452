/* Stand-in for the runtime's ControlButton: a JButton that runs its action. */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() { button.addActionListener(event -> changed(null, "action")); }

  public Object getObject() { return button; }

  @Override
  protected void set(String name, String value) {
    if (name.equals("text")) button.setText(value);
    else super.set(name, value);
  }
}
