// Stand-in for the org.colos.ejs.library library: only the members this project calls.
package org.colos.ejs.library.control.displayejs;

import java.awt.Color;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveParticle;

/**
 * A particle drawn in its parent drawing panel.
 */
public class ControlParticle extends ControlElement {
  private final InteractiveParticle particle = new InteractiveParticle();

  public Object getObject() { return particle; }

  protected void apply(String property, Object value) {
    switch (property) {
      case "x": particle.x = number(value); break;
      case "y": particle.y = number(value); break;
      case "sizex": particle.sizex = number(value); break;
      case "sizey": particle.sizey = number(value); break;
      case "color":
        try {
          particle.color = (Color) Color.class.getField(value.toString()).get(null);
        } catch (ReflectiveOperationException exc) {
          throw new IllegalArgumentException(value.toString(), exc);
        }
        break;
      default: super.apply(property, value);
    }
  }
}
