// Stand-in for the org.colos.ejs.library library: only the members this project calls.
package org.colos.ejs.library.control.swing;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

/**
 * A field that shows its variable with a format such as "A1 = 0.##": the text before the number
 * pattern as written, then the number. Enter reads the number after '=' (or the whole text).
 */
public class ControlParsedNumberField extends ControlElement {
  private final JTextField field = new JTextField();
  private String prefix = "";
  private DecimalFormat format = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
  private Object value;

  public ControlParsedNumberField() {
    field.addActionListener(e -> enter());
    field.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent e) {
        // Updates must not overwrite the text being typed.
        if (e.getKeyChar() != '\n') control.blockVariable(property("variable"));
      }
    });
  }

  public Object getObject() { return field; }

  protected void apply(String property, Object value) {
    if ("variable".equals(property)) {
      if (!value.equals(this.value)) show(value);
    } else if ("format".equals(property)) {
      String text = value.toString();
      int pattern = text.length();
      while (pattern > 0 && "0#.".indexOf(text.charAt(pattern - 1)) >= 0) pattern--;
      prefix = text.substring(0, pattern);
      format.applyPattern(text.substring(pattern));
      if (this.value != null) show(this.value);
    } else super.apply(property, value);
  }

  private void show(Object value) {
    this.value = value;
    field.setText(prefix + format.format(value));
  }

  /** An entry that is not a number changes nothing and shows the current value again. */
  private void enter() {
    Object current = value;
    String text = field.getText();
    try {
      show(Double.valueOf(text.substring(text.indexOf('=') + 1).trim()));
    } catch (NumberFormatException exc) {
      show(current);
    }
    control.variableChanged(property("variable"), value);
    if (value != current) act("action");
  }
}
