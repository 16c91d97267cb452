/*
 * Stand-in for the runtime's ElementShape: a RECTANGLE, ROUND_RECTANGLE or WHEEL (a circle with a
 * cross) of sizeX by sizeY, placed so that (x, y) is its middle (CENTERED), the middle of its bottom
 * edge (SOUTH) or of its top edge (NORTH), and turned by transformation radians about (x, y).
 */
package org.opensourcephysics.drawing2d;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

public class ElementShape extends Element {
  public String style = "RECTANGLE", elementPosition = "CENTERED";
  public double transformation = 0;

  protected Shape shape() {
    double left = x - sizeX / 2;
    double bottom = "SOUTH".equals(elementPosition) ? y : "NORTH".equals(elementPosition) ? y - sizeY : y - sizeY / 2;
    Shape shape = new Rectangle2D.Double(left, bottom, sizeX, sizeY);
    if ("ROUND_RECTANGLE".equals(style)) {
      double arc = Math.min(Math.abs(sizeX), Math.abs(sizeY)) / 2;
      shape = new RoundRectangle2D.Double(left, bottom, sizeX, sizeY, arc, arc);
    } else if ("WHEEL".equals(style)) {
      Path2D.Double wheel = new Path2D.Double(new Ellipse2D.Double(left, bottom, sizeX, sizeY));
      wheel.moveTo(left, bottom + sizeY / 2);
      wheel.lineTo(left + sizeX, bottom + sizeY / 2);
      wheel.moveTo(left + sizeX / 2, bottom);
      wheel.lineTo(left + sizeX / 2, bottom + sizeY);
      shape = wheel;
    }
    return AffineTransform.getRotateInstance(transformation, x, y).createTransformedShape(shape);
  }
}
