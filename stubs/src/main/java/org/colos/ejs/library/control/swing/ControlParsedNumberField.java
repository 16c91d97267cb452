/* Stand-in for the runtime's ControlParsedNumberField: a JTextField that shows a variable through a DecimalFormat. */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

public class ControlParsedNumberField extends ControlElement {
  private final JTextField field = new JTextField();

  public Object getObject() { return field; }

  @Override
  protected void set(String name, String value) {
    switch (name) {
      case "variable": case "format":
        String number = values.get("variable"), format = values.get("format");
        if (number != null) field.setText(format == null ? number : new DecimalFormat(format).format(number(number)));
        break;
      case "editable": field.setEditable(Boolean.parseBoolean(value)); break;
      default: super.set(name, value);
    }
  }
}
