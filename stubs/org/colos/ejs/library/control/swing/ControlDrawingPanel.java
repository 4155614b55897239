// Stand-in for the org.colos.ejs.library library: only the members this project calls.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A panel that draws plots and particles in world coordinates.
 */
public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();

  public Object getObject() { return panel; }

  protected void apply(String property, Object value) {
    int bound = bound(property);
    if (bound >= 0) panel.bounds[bound] = number(value);
    else super.apply(property, value);
  }
}
