// Stand-in for the org.colos.ejs.library library: only the members this project calls.
package org.colos.ejs.library.control.drawables;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A grayscale plot of z[ix][iy] over its x and y bounds: the minimum z black, the maximum white,
 * smoothed between the grid points.
 */
public class Plot2DWrapper implements DrawingPanel2D.Drawable {
  /** Minimum x, maximum x, minimum y, maximum y, minimum z, maximum z. */
  public final double[] bounds = {0, 1, 0, 1, 0, 1};
  public double[][] z;
  public boolean visible = true;

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible || z == null) return;
    int nx = z.length, ny = z[0].length;
    BufferedImage image = new BufferedImage(nx, ny, BufferedImage.TYPE_INT_RGB);
    for (int ix = 0; ix < nx; ix++) {
      for (int iy = 0; iy < ny; iy++) {
        double level = (z[ix][iy] - bounds[4]) / (bounds[5] - bounds[4]);
        image.setRGB(ix, ny - 1 - iy, 0x010101 * (int) Math.round(255 * Math.max(0, Math.min(1, level))));
      }
    }
    int left = panel.xToPix(bounds[0]), top = panel.yToPix(bounds[3]);
    g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
    g.drawImage(image, left, top, panel.xToPix(bounds[1]) - left, panel.yToPix(bounds[2]) - top, null);
  }
}
