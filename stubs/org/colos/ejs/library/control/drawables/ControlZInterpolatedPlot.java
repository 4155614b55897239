// Stand-in for the org.colos.ejs.library library: only the members this project calls.
package org.colos.ejs.library.control.drawables;

import org.colos.ejs.library.control.ControlElement;

/**
 * A plot of a two-dimensional array in its parent drawing panel.
 */
public class ControlZInterpolatedPlot extends ControlElement {
  private final Plot2DWrapper plot = new Plot2DWrapper();

  public Object getObject() { return plot; }

  protected void apply(String property, Object value) {
    int bound = bound(property);
    if (bound >= 0) plot.bounds[bound] = number(value);
    else if ("z".equals(property)) plot.z = (double[][]) value;
    else if ("visible".equals(property)) plot.visible = bool(value);
    else super.apply(property, value);
  }
}
