// Stand-in for the org.colos.ejs.library library: only the members this project calls.
package org.colos.ejs.library.control.swing;

import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * A button that runs its action when pressed.
 */
public class ControlButton extends ControlElement {
  protected final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(e -> act(action()));
  }

  public Object getObject() { return button; }

  /** The property that holds the action to run now. */
  protected String action() { return "action"; }

  protected void apply(String property, Object value) {
    if ("image".equals(property)) showImage(value.toString());
    else super.apply(property, value);
  }

  /** Shows the image of the class path, or its base name where the image is missing. */
  protected void showImage(String image) {
    URL url = getClass().getResource(image);
    if (url != null) button.setIcon(new ImageIcon(url));
    else button.setText(image.substring(image.lastIndexOf('/') + 1, image.lastIndexOf('.')));
  }
}
