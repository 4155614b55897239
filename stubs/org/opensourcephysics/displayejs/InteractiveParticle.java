// Stand-in for the org.opensourcephysics library: only the members this project calls.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A filled ellipse centred at x, y, sizex by sizey in world units.
 */
public class InteractiveParticle implements DrawingPanel2D.Drawable {
  public double x, y, sizex, sizey;
  public Color color = Color.BLACK;

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (sizex == 0 || sizey == 0) return;
    int left = panel.xToPix(x - sizex / 2), top = panel.yToPix(y + sizey / 2);
    g.setColor(color);
    g.fillOval(left, top, panel.xToPix(x + sizex / 2) - left, panel.yToPix(y - sizey / 2) - top);
  }
}
