/* Stand-in for the runtime's ControlSegment2D: an ElementSegment in a drawing panel. */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.ElementSegment;

public class ControlSegment2D extends ControlElement {
  protected final Element element;

  public ControlSegment2D() { this(new ElementSegment()); }

  protected ControlSegment2D(Element element) { this.element = element; }

  public Object getObject() { return element; }

  @Override
  protected void set(String name, String value) {
    switch (name) {
      case "x": element.x = number(value); break;
      case "y": element.y = number(value); break;
      case "sizeX": element.sizeX = number(value); break;
      case "sizeY": element.sizeY = number(value); break;
      case "lineWidth": element.lineWidth = (float) number(value); break;
      case "lineColor": element.lineColor = color(value); break;
      case "fillColor": element.fillColor = color(value); break;
      default: super.set(name, value);
    }
  }
}
