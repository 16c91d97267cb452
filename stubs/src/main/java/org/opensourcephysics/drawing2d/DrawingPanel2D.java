/*
 * Stand-in for the runtime's DrawingPanel2D: it maps a fixed world window (y upwards) onto the
 * panel and draws its elements in the order added. Autoscaling is not rebuilt.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

public class DrawingPanel2D extends JPanel {
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  public boolean aliasing = false;
  private final List<Element> elements = new CopyOnWriteArrayList<>();

  public void addElement(Element element) { elements.add(element); }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g.create();
    if (aliasing) g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    double scaleX = getWidth() / (maximumX - minimumX), scaleY = getHeight() / (maximumY - minimumY);
    AffineTransform toPixels = new AffineTransform(scaleX, 0, 0, -scaleY, -minimumX * scaleX, maximumY * scaleY);
    for (Element element : elements) element.draw(g2, toPixels);
    g2.dispose();
  }
}
