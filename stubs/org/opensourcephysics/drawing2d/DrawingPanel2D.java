// Stand-in for the org.opensourcephysics library: only the members this project calls.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * A panel that draws its drawables, in the order they were added, within world bounds.
 */
public class DrawingPanel2D extends JPanel {
  /** Something drawn in the world coordinates of a panel. */
  public interface Drawable {
    void draw(DrawingPanel2D panel, Graphics2D g);
  }

  /** The world bounds: minimum x, maximum x, minimum y, maximum y. */
  public final double[] bounds = {0, 1, 0, 1};
  private final List<Drawable> drawables = new ArrayList<>();

  public void addDrawable(Drawable drawable) { drawables.add(drawable); }

  public int xToPix(double x) {
    return (int) Math.round((x - bounds[0]) / (bounds[1] - bounds[0]) * getWidth());
  }

  public int yToPix(double y) {
    return (int) Math.round((bounds[3] - y) / (bounds[3] - bounds[2]) * getHeight());
  }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    for (Drawable drawable : drawables) drawable.draw(this, (Graphics2D) g);
  }
}
