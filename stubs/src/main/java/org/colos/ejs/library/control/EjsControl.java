/*
 * Stand-in for the runtime's EjsControl: a view built of named elements, a table of variables that
 * their properties bind to, listeners on those variables, and actions run by reflection. An action
 * is "[target.]method()" or "method(\"text\")"; with no target it runs on the simulation.
 */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.tools.ResourceLoader;

public class EjsControl {
  private static final Pattern ACTION = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"(.*)\")?\\)");
  private static int defaultScreen = -1;

  private final Object simulation;
  private final String ownerName;
  private final Frame ownerFrame;
  private final Map<String, Object> variables = new HashMap<>();
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private boolean updateSimulation = true;
  private URL userCodebase = null;

  /**
   * @param simulation the target of the actions that name none
   * @param ownerName the name of the frame whose content goes to the owner frame, if any
   * @param ownerFrame the owner's frame, or null
   */
  public EjsControl(Object simulation, String ownerName, Frame ownerFrame) {
    this.simulation = simulation;
    this.ownerName = ownerName;
    this.ownerFrame = ownerFrame;
  }

  /** Frames open on this screen when it exists. */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  public static int getDefaultScreen() { return defaultScreen; }

  public void setUserCodebase(URL codebase) { userCodebase = codebase; }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public void setValue(String name, double value) { variables.put(name, value); }

  public void setValue(String name, boolean value) { variables.put(name, value); }

  public double getDouble(String name) { return ((Number) variables.get(name)).doubleValue(); }

  boolean isVariable(String name) { return variables.containsKey(name); }

  Object getValue(String name) { return variables.get(name); }

  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, name -> new ArrayList<>()).add(action);
  }

  /** While false, a change in a control runs no action. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  boolean updatesSimulation() { return updateSimulation; }

  /** A user's change of a variable: it takes the value, then its listeners run. */
  void userChanged(String variable, Object value) {
    variables.put(variable, value);
    for (String action : listeners.getOrDefault(variable, List.of())) runAction(action);
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    if (element instanceof ControlFrame && ownerFrame != null && name.equals(ownerName)) ((ControlFrame) element).capture();
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /** @return a frame's content panel, or the element's Swing component */
  public Component getComponent(String name) { return getElement(name).getComponent(); }

  /** Copies the model's values into the variables; the view does it. */
  public void propagateValues() { }

  public void initialize() { }

  /** The variables take the model's values, every bound property its current value, and the drawings repaint. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) {
      element.refresh();
      if (element.getObject() instanceof DrawingPanel2D) ((DrawingPanel2D) element.getObject()).repaint();
    }
  }

  /** Shows the frames that wait for the reset. */
  public void reset() {
    for (ControlElement element : elements.values()) {
      if (element instanceof ControlFrame) ((ControlFrame) element).afterReset();
    }
  }

  /** Runs an action. @return its result, or null */
  Object invoke(String action) {
    Matcher matcher = ACTION.matcher(action.trim());
    if (!matcher.matches()) {
      System.err.println("Not an action: " + action);
      return null;
    }
    Object target = matcher.group(1) == null ? simulation : targets.get(matcher.group(1));
    try {
      if (matcher.group(3) == null) return target.getClass().getMethod(matcher.group(2)).invoke(target);
      return target.getClass().getMethod(matcher.group(2), String.class).invoke(target, matcher.group(3));
    } catch (InvocationTargetException exc) {
      exc.getCause().printStackTrace();
    } catch (ReflectiveOperationException | RuntimeException exc) {
      System.err.println("The action " + action + " failed: " + exc);
    }
    return null;
  }

  void runAction(String action) {
    if (action != null) invoke(action);
  }

  /** A right-click on a drawing panel opens a menu with the simulation's description pages. */
  public void addElementsMenuEntries() {
    if (!(simulation instanceof Simulation)) return;
    MouseAdapter popup = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent event) { showMenu(event); }

      @Override
      public void mouseReleased(MouseEvent event) { showMenu(event); }
    };
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof DrawingPanel2D) ((DrawingPanel2D) element.getObject()).addMouseListener(popup);
    }
  }

  private void showMenu(MouseEvent event) {
    if (!event.isPopupTrigger()) return;
    JPopupMenu menu = new JPopupMenu();
    for (Simulation.DescriptionPage page : ((Simulation) simulation).getDescriptionPages()) {
      menu.add(page.title()).addActionListener(action -> openPage(page));
    }
    menu.show(event.getComponent(), event.getX(), event.getY());
  }

  private static void openPage(Simulation.DescriptionPage page) {
    try {
      JEditorPane text = new JEditorPane(ResourceLoader.getResource(page.file()));
      JFrame window = new JFrame(page.title());
      window.add(new JScrollPane(text));
      window.setSize(page.width(), page.height());
      window.setVisible(true);
    } catch (IOException exc) {
      System.err.println("The page " + page.file() + " can't be read: " + exc);
    }
  }
}
