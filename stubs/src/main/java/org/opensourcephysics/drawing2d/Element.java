/* Stand-in for the runtime's 2D drawable element: what a segment and a shape share. */
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;

public abstract class Element {
  public double x = 0, y = 0, sizeX = 0.1, sizeY = 0.1;
  public float lineWidth = 1;
  public Color lineColor = Color.BLACK, fillColor = null;

  /** The outline in world coordinates. */
  protected abstract Shape shape();

  /** Draws the element: toPixels maps the world onto the panel. */
  void draw(Graphics2D g, AffineTransform toPixels) {
    Shape onPanel = toPixels.createTransformedShape(shape());
    if (fillColor != null) {
      g.setColor(fillColor);
      g.fill(onPanel);
    }
    g.setColor(lineColor);
    g.setStroke(new BasicStroke(lineWidth));
    g.draw(onPanel);
  }
}
