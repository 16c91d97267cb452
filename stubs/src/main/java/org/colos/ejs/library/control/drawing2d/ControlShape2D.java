/* Stand-in for the runtime's ControlShape2D: an ElementShape in a drawing panel. */
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementShape;

public class ControlShape2D extends ControlSegment2D {
  public ControlShape2D() { super(new ElementShape()); }

  @Override
  protected void set(String name, String value) {
    ElementShape shape = (ElementShape) element;
    switch (name) {
      case "style": shape.style = value; break;
      case "elementposition": shape.elementPosition = value; break;
      case "transformation": shape.transformation = number(value); break;
      default: super.set(name, value);
    }
  }
}
