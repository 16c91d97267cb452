/* Stand-in for the runtime's ControlDrawingPanel: a DrawingPanel2D over a fixed world window; autoscaling is not rebuilt. */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();

  public Object getObject() { return panel; }

  @Override
  protected void add(ControlElement child) { panel.addElement((Element) child.getObject()); }

  @Override
  protected void set(String name, String value) {
    switch (name) {
      case "minimumX": panel.minimumX = number(value); break;
      case "maximumX": panel.maximumX = number(value); break;
      case "minimumY": panel.minimumY = number(value); break;
      case "maximumY": panel.maximumY = number(value); break;
      case "aliasing": panel.aliasing = Boolean.parseBoolean(value); break;
      default: super.set(name, value);
    }
  }
}
