/*
 * Stand-in for the runtime's ControlElement: an element of an EjsControl view, set through named
 * properties. A value "%action%" is an action whose result the property takes at each update; a
 * value that names a variable of the view binds the property to it (the property "variable" is
 * always bound); a value in double quotes is that text; any other value is a constant.
 */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JComponent;

public abstract class ControlElement {
  protected EjsControl control = null;
  /** The last value of each property, quotes removed. */
  protected final Map<String, String> values = new HashMap<>();
  /** Each bound property and the variable or %action% it is bound to. */
  private final Map<String, String> bindings = new LinkedHashMap<>();
  private boolean applying = false;

  /** @return what the view casts: a Swing component, a drawing panel, a drawable, a frame's window */
  public abstract Object getObject();

  /** @return the element's Swing component, into which children go; null for a drawable */
  public Component getComponent() { return getObject() instanceof Component ? (Component) getObject() : null; }

  public ControlElement setProperty(String name, String value) {
    boolean action = value.length() > 1 && value.startsWith("%") && value.endsWith("%");
    if (action || name.equals("variable") || control.isVariable(value)) {
      bindings.put(name, value);
      refresh(name, value);
    } else {
      bindings.remove(name);
      if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) value = value.substring(1, value.length() - 1);
      apply(name, value);
    }
    return this;
  }

  /** Gives each bound property its current value. */
  void refresh() { bindings.forEach(this::refresh); }

  private void refresh(String name, String source) {
    Object value = source.startsWith("%") ? control.invoke(source.substring(1, source.length() - 1)) : control.getValue(source);
    if (value != null) apply(name, String.valueOf(value));
  }

  private void apply(String name, String value) {
    values.put(name, value);
    applying = true;
    try {
      set(name, value);
    } finally {
      applying = false;
    }
  }

  /** Gives a property its effect; the properties that all elements share are here. */
  protected void set(String name, String value) {
    switch (name) {
      case "parent": control.getElement(value).add(this); break;
      case "size": ((JComponent) getComponent()).setPreferredSize(dimension(value)); break;
      case "background": getComponent().setBackground(color(value)); break;
      case "foreground": getComponent().setForeground(color(value)); break;
      default: // kept in values: actions, and what the element reads when it needs it
    }
  }

  /** Puts a child into this element; its "position" is its BorderLayout place. */
  protected void add(ControlElement child) {
    String position = child.values.get("position");
    Container container = (Container) getComponent();
    if (position == null) container.add(child.getComponent());
    else container.add(child.getComponent(), Character.toUpperCase(position.charAt(0)) + position.substring(1));
    container.revalidate();
  }

  /**
   * A user's change: the bound variable takes the value, then its listeners, the element's action
   * of that name and its second action run. A change made by a property or while the view does not
   * update the simulation runs nothing.
   */
  protected void changed(Object value, String actionProperty) {
    if (applying || !control.updatesSimulation()) return;
    String variable = bindings.get("variable");
    if (variable != null) control.userChanged(variable, value);
    control.runAction(values.get(actionProperty));
    control.runAction(values.get("_ejs_SecondAction_"));
  }

  /** Runs the action that a property holds, if any. */
  protected void runAction(String property) { control.runAction(values.get(property)); }

  protected static double number(String value) { return Double.parseDouble(value); }

  /** A size "w,h". */
  protected static Dimension dimension(String value) {
    String[] parts = value.split(",");
    return new Dimension(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
  }

  /** A colour "r,g,b" or the name of a java.awt.Color constant. */
  protected static Color color(String value) {
    String[] parts = value.split(",");
    if (parts.length == 3) return new Color(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
    return (Color) constant(Color.class, value);
  }

  /** The value of a public static field of a class, by name: colours, alignments. */
  protected static Object constant(Class<?> type, String name) {
    try {
      return type.getField(name.trim()).get(null);
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("Unknown " + type.getSimpleName() + " " + name, exc);
    }
  }
}
