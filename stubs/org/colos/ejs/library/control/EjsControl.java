// Stand-in for the org.colos.ejs.library library: only the members this project calls.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.colos.ejs.library.Simulation;

/**
 * Holds the elements of a view and the variables they are bound to. The subclass copies the
 * model's values into the variables (propagateValues) and a user's changes back (read).
 */
public abstract class EjsControl {
  private final Simulation simulation;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, Object> variables = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Set<String> listeners = new HashSet<>();
  private boolean updateSimulation = true;

  public EjsControl(Simulation simulation, String name, Frame frame) {
    this.simulation = simulation;
  }

  /** Sets the variables from the model. */
  public abstract void propagateValues();

  /** Reads the named variable into the model. */
  public abstract void read(String name);

  /** Stops propagateValues from setting the named variable. */
  public abstract void blockVariable(String name);

  /** The object that the actions and expressions of the form "name.method()" call. */
  public void addTarget(String name, Object target) { targets.put(name, target); }

  public void initialize() { propagateValues(); }

  /** While false, a user's change is not read into the model. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  /** Resources are loaded from the class path in this stand-in. */
  public void setUserCodebase(URL codebase) { }

  /** The elements have no menus in this stand-in. */
  public void addElementsMenuEntries() { }

  /** A user's change of the named variable is read into the model. */
  public void addListener(String name) { listeners.add(name); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public void setValue(String name, Object value) { variables.put(name, value); }

  public Value getValue(String name) { return new Value(variables.get(name)); }

  public double getDouble(String name) { return ((Number) variables.get(name)).doubleValue(); }

  public int getInt(String name) { return ((Number) variables.get(name)).intValue(); }

  public boolean getBoolean(String name) { return (Boolean) variables.get(name); }

  /** Sets the variables from the model, shows them in the elements and repaints. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) {
      element.refresh();
      if (element.getObject() instanceof Component) ((Component) element.getObject()).repaint();
    }
  }

  public void reset() {
    for (ControlElement element : elements.values()) element.reset();
  }

  /** A user changed the variable through an element. */
  public void variableChanged(String name, Object value) {
    variables.put(name, value);
    if (updateSimulation && listeners.contains(name)) read(name);
  }

  /** Whether a property value follows a variable or an expression. */
  boolean isBound(String text) {
    return variables.containsKey(text) || text.startsWith("%");
  }

  /** The value of a property: an expression's result, a variable's value or the literal text. */
  Object value(String text) {
    if (text.length() > 1 && text.startsWith("%") && text.endsWith("%")) return call(text.substring(1, text.length() - 1));
    return variables.containsKey(text) ? variables.get(text) : text;
  }

  /** Calls "target.method()" on a target, or "method()" on the simulation; null does nothing. */
  Object call(String code) {
    if (code == null) return null;
    String method = code.substring(0, code.indexOf('('));
    int dot = method.lastIndexOf('.');
    Object target = dot < 0 ? simulation : targets.get(method.substring(0, dot));
    try {
      return target.getClass().getMethod(method.substring(dot + 1)).invoke(target);
    } catch (ReflectiveOperationException exc) {
      throw new IllegalStateException(code, exc);
    }
  }

  /** A variable's value. */
  public static class Value {
    private final Object object;

    Value(Object object) { this.object = object; }

    public Object getObject() { return object; }
  }
}
