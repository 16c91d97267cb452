/*
 * Stand-in for the runtime's ControlSlider: a JSliderDouble bound to a variable, from minimum to
 * maximum with N ticks; with "closest" a value snaps to the nearest tick. Its border shows the value
 * through "format", a DecimalFormat pattern.
 */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();

  public ControlSlider() {
    slider.addChangeListener(event -> {
      showValue();
      changed(value(), "action");
    });
  }

  public Object getObject() { return slider; }

  /** The slider's value, snapped to the nearest tick with "closest". */
  private double value() {
    double value = slider.getDoubleValue();
    int ticks = Integer.parseInt(values.getOrDefault("ticks", "0"));
    if (!"true".equals(values.get("closest")) || ticks < 2) return value;
    double tick = (slider.maximum - slider.minimum) / (ticks - 1);
    return slider.minimum + Math.round((value - slider.minimum) / tick) * tick;
  }

  @Override
  protected void set(String name, String value) {
    switch (name) {
      case "variable": case "value": slider.setDoubleValue(number(value)); break;
      case "minimum": slider.minimum = number(value); break;
      case "maximum": slider.maximum = number(value); break;
      case "ticks":
        slider.setMajorTickSpacing(Math.max(1, slider.getMaximum() / Math.max(1, Integer.parseInt(value) - 1)));
        slider.setPaintTicks(true);
        break;
      case "format": break;
      default: super.set(name, value); return;
    }
    showValue();
  }

  private void showValue() {
    String format = values.get("format");
    if (format == null) return;
    String text = new DecimalFormat(format).format(value());
    // each frame's update comes here: a new border would lay the window out again
    if (!(slider.getBorder() instanceof TitledBorder && text.equals(((TitledBorder) slider.getBorder()).getTitle()))) {
      slider.setBorder(BorderFactory.createTitledBorder(text));
    }
  }
}
