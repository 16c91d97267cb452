/* Stand-in for the runtime's ControlLabel: a JLabel with a text and an alignment. */
package org.colos.ejs.library.control.swing;

import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.colos.ejs.library.control.ControlElement;

public class ControlLabel extends ControlElement {
  private final JLabel label = new JLabel();

  // The view's sizes fit a platform font smaller than Metal's bold 12 points: with it, the bottom
  // row of labels, slider and buttons would be wider than its window and wrap out of sight.
  public ControlLabel() { label.setFont(label.getFont().deriveFont(Font.PLAIN, 11f)); }

  public Object getObject() { return label; }

  @Override
  protected void set(String name, String value) {
    switch (name) {
      case "text": label.setText(value); break;
      case "alignment": label.setHorizontalAlignment((Integer) constant(SwingConstants.class, value)); break;
      default: super.set(name, value);
    }
  }
}
