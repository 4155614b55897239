// Stand-in for the org.colos.ejs.library library: only the members this project calls.
package org.colos.ejs.library.control.swing;

/**
 * A button that shows imageOn and runs actionOn while its boolean variable is true, else
 * imageOff and actionOff.
 */
public class ControlTwoStateButton extends ControlButton {
  private boolean on;

  protected String action() { return on ? "actionOn" : "actionOff"; }

  protected void apply(String property, Object value) {
    if ("variable".equals(property)) {
      if (on == bool(value)) return; // the image is looked up only when the state changes
      on = bool(value);
    } else if (!property.startsWith("image")) {
      super.apply(property, value);
      return;
    }
    String image = property(on ? "imageOn" : "imageOff");
    if (image != null) showImage(image);
  }
}
