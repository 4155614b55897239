// Stand-in for the org.colos.ejs.library library: only the members this project calls.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JComponent;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * An element of a view. A property value is a literal, the name of a variable of the control or
 * an expression "%target.method()%"; the last two are applied again on every update.
 */
public abstract class ControlElement {
  private static final List<String> BOUNDS = List.of("minimumX", "maximumX", "minimumY", "maximumY", "minimumZ", "maximumZ");
  protected EjsControl control;
  private final Map<String, String> properties = new LinkedHashMap<>();

  /** The Swing component or drawable that this element shows. */
  public abstract Object getObject();

  public ControlElement setProperty(String property, String value) {
    properties.put(property, value);
    apply(property, control.value(value));
    return this;
  }

  void refresh() {
    for (Map.Entry<String, String> property : properties.entrySet()) {
      if (control.isBound(property.getValue())) apply(property.getKey(), control.value(property.getValue()));
    }
  }

  /** Called by the control's reset. */
  protected void reset() { }

  protected String property(String property) { return properties.get(property); }

  /** Runs the action held in the given property, then the second action. */
  protected void act(String action) {
    control.call(properties.get(action));
    control.call(properties.get("_ejs_SecondAction_"));
  }

  /** Sets a property's value on the object; properties that change nothing here are ignored. */
  protected void apply(String property, Object value) {
    switch (property) {
      case "parent":
        Object parent = control.getElement(value.toString()).getObject();
        if (getObject() instanceof DrawingPanel2D.Drawable) ((DrawingPanel2D) parent).addDrawable((DrawingPanel2D.Drawable) getObject());
        else ((Container) parent).add((Component) getObject(), position());
        break;
      case "layout":
        Container container = (Container) getObject();
        String[] layout = value.toString().split(":");
        int[] gaps = numbers(layout.length > 1 ? layout[1] : "0");
        if (layout[0].equals("hbox")) container.setLayout(new BoxLayout(container, BoxLayout.X_AXIS));
        else if (layout[0].equals("grid")) container.setLayout(new GridLayout(gaps[0], gaps[1], gaps[2], gaps[3]));
        else container.setLayout(new BorderLayout(gaps[0], gaps[1]));
        break;
      case "size":
        Component component = (Component) getObject();
        int[] size = numbers(value);
        Dimension preferred = component.getPreferredSize();
        component.setPreferredSize(new Dimension(size[0] > 0 ? size[0] : preferred.width, size[1] > 0 ? size[1] : preferred.height));
        break;
      case "tooltip":
        ((JComponent) getObject()).setToolTipText(value.toString());
        break;
      default:
    }
  }

  /** The border layout constraint named by the position property: west gives "West". */
  private String position() {
    String position = properties.get("position");
    return position == null ? null : Character.toUpperCase(position.charAt(0)) + position.substring(1);
  }

  /** The index of a bound property in minimumX, maximumX, minimumY, maximumY, minimumZ, maximumZ, or -1. */
  protected static int bound(String property) { return BOUNDS.indexOf(property); }

  protected static double number(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  protected static boolean bool(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
  }

  /** The whole numbers of a comma-separated list. */
  protected static int[] numbers(Object value) {
    String[] parts = value.toString().split(",");
    int[] numbers = new int[parts.length];
    for (int i = 0; i < parts.length; i++) numbers[i] = Integer.parseInt(parts[i].trim());
    return numbers;
  }
}
