/*
 * Stand-in for the runtime's ControlTwoStateButton: a JButton bound to a boolean variable. While it
 * is true the button shows textOn and imageOn and a click runs actionOn; else textOff, imageOff and
 * actionOff. An image that is not on the classpath is left out.
 */
package org.colos.ejs.library.control.swing;

import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlTwoStateButton() {
    button.addActionListener(event -> {
      boolean on = isOn();
      changed(!on, on ? "actionOn" : "actionOff");
    });
  }

  public Object getObject() { return button; }

  private boolean isOn() { return "true".equals(values.get("variable")); }

  @Override
  protected void set(String name, String value) {
    if (!name.matches("variable|textOn|textOff|imageOn|imageOff")) {
      super.set(name, value);
      return;
    }
    String state = isOn() ? "On" : "Off";
    button.setText(values.getOrDefault("text" + state, ""));
    String image = values.get("image" + state);
    URL url = image == null ? null : ControlTwoStateButton.class.getResource(image);
    button.setIcon(url == null ? null : new ImageIcon(url));
  }
}
