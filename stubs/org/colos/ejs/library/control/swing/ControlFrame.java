// Stand-in for the org.colos.ejs.library library: only the members this project calls.
package org.colos.ejs.library.control.swing;

import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;

/**
 * A window. With waitForReset it is shown only from the control's first reset on.
 */
public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();
  private boolean waitForReset;
  private boolean visible;

  public Object getObject() { return frame; }

  protected void apply(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle(value.toString()); break;
      case "size": frame.setSize(numbers(value)[0], numbers(value)[1]); break;
      case "exit": if (bool(value)) frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE); break;
      case "waitForReset": waitForReset = bool(value); break;
      case "visible":
        visible = bool(value);
        frame.setVisible(visible && !waitForReset);
        break;
      default: super.apply(property, value);
    }
  }

  protected void reset() {
    waitForReset = false;
    frame.setVisible(visible);
  }
}
