/*
 * Calls the model's solver and page hooks directly instead of through its buttons. The tests fetch
 * and swap the ODE solver, turn the "DiffEqs" and "FixRel Page" pages off and on, and look up
 * names that do not exist. A last test opens the description page from the drawing's right-click
 * menu. Each test gets a fresh model from Ui.start and frees it through _onExit in @After.
 */
package users.mmaloney.source.mem2_atwood_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.RK4;

/** The model's calls on its solvers and pages, and the description page. */
public class ModelCallsTest {
  /** A solver of another class: one Euler step. */
  public static class Euler implements ODESolverInterpolator {
    private final ODE ode;
    private double h;

    public Euler(ODE ode) { this.ode = ode; }

    public ODE getODE() { return ode; }

    public void setStepSize(double stepSize) { h = stepSize; }

    public double getInternalStepSize() { return h; }

    /**
     * Explicit Euler: each state entry grows by h times its rate, with the rate taken once at the
     * start of the step, and the step returns h. So after the swap, one step of 0.01 moves y1 by
     * exactly 0.01 * v1.
     */
    public double step() {
      double[] state = ode.getState(), rate = new double[state.length];
      ode.getRate(state, rate);
      for (int i = 0; i < state.length; i++) state[i] += h * rate[i];
      return h;
    }
  }

  private mem2_atwood model;

  @Before
  public void start() {
    model = Ui.start();
  }

  @After
  public void close() {
    model._onExit();
  }

  @Test
  public void theSolversCanBeHadAndReplaced() throws Exception {
    assertNotNull(model._getODE("DiffEqs"));
    // dm = 20 gives a = -9.81 * 20 / 1000 = -0.1962 on the red block, so one step of 0.01 leaves
    // y1 = 2 - 0.0981 * 0.01 * 0.01.
    Ui.slide(model._view.delm_slider, 20);
    model._stepModel();
    model._updateModel();
    // After a step and an update, the event solver's independent variable must equal model.t.
    assertEquals(model.t, model._getEventSolver("DiffEqs").getIndependentVariableValue(), 0);
    assertEquals(2 - 0.0981 * 0.01 * 0.01, model.y1, 1e-12);

    // Swapping the solver class keeps the state. The next step starts from the y1 and v1 read
    // below, and t goes on from 0.01 to 0.02.
    model._setSolverClass("DiffEqs", Euler.class);
    assertTrue(model._getEventSolver("DiffEqs").getSolver() instanceof Euler);
    double y1 = model.y1, v1 = model.v1;
    model._stepModel();
    assertEquals(0.02, model.t, 1e-12);
    assertEquals(y1 + 0.01 * v1, model.y1, 1e-12);
  }

  @Test
  public void pagesTurnTheEvolutionAndTheConstraintsOffAndOn() throws Exception {
    Ui.slide(model._view.delm_slider, 20);
    // With the evolution page off, 300 ms of play must leave t at 0 and y1 at its starting 2.
    model._setPageEnabled("DiffEqs", false);
    Ui.click(model._view.playPauseButton2);
    Thread.sleep(300);
    Ui.click(model._view.playPauseButton2);
    assertEquals(0, model.t, 0);
    assertEquals(2, model.y1, 0);
    model._setPageEnabled("DiffEqs", true);
    Ui.click(model._view.playPauseButton2);
    Ui.waitFor(() -> model.t > 0.1, 5000);
    Ui.click(model._view.playPauseButton2);

    // With the constraint page off, delm still follows the slider, but m1 keeps its last value:
    // 510, from dm = 20. Once the page is on again, dm = 40 gives 520.
    model._setPageEnabled("FixRel Page", false);
    Ui.slide(model._view.delm_slider, 60);
    assertEquals(60, model.delm, 0);
    assertEquals("510", model._view.m1value.getText());
    model._setPageEnabled("FixRel Page", true);
    Ui.slide(model._view.delm_slider, 40);
    assertEquals("520", model._view.m1value.getText());
  }

  @Test
  public void unknownNamesGiveNullOrAWarningAndChangeNothing() throws Exception {
    assertNull(model._getODE("Other"));
    assertNull(model._getODE(null));
    assertNull(model._getEventSolver("Other"));
    assertNull(model._getEventSolver(null));
    // Both streams are restored in finally, so a throw from either call cannot leave System.out or
    // System.err redirected for later tests.
    ByteArrayOutputStream out = new ByteArrayOutputStream(), err = new ByteArrayOutputStream();
    PrintStream stdout = System.out, stderr = System.err;
    System.setOut(new PrintStream(out, true));
    System.setErr(new PrintStream(err, true));
    try {
      model._setSolverClass("Other", RK4.class);
      model._setPageEnabled("Other", false);
    } finally {
      System.setOut(stdout);
      System.setErr(stderr);
    }
    // The unknown ODE name warns on standard error and the unknown page on standard output. A step
    // afterwards still advances t by exactly 0.01, so neither call changed the solver or the
    // evolution.
    assertTrue(err.toString().contains("There is no ODE with this name Other"));
    assertTrue(out.toString().contains("Page not found: Other"));
    model._stepModel();
    assertEquals(0.01, model.t, 1e-12);
  }

  @Test
  public void aRightClickOnTheDrawingOpensTheDescriptionPage() throws Exception {
    mem2_atwoodView view = model._view;
    Ui.onEdt(() -> {
      // The press carries button 3 and popupTrigger true, standing for a right click. It is
      // dispatched on the Swing thread, so the popup exists before the search below.
      view.drawingPanel.dispatchEvent(new MouseEvent(view.drawingPanel, MouseEvent.MOUSE_PRESSED, 0,
          InputEvent.BUTTON3_DOWN_MASK, 100, 100, 1, true, MouseEvent.BUTTON3));
      return null;
    });
    // The popup is searched for in the drawing frame's layered pane. Its first item carries the
    // description page's title.
    JPopupMenu menu = Ui.find(((JFrame) view.drawingFrame).getLayeredPane(), JPopupMenu.class).get(0);
    JMenuItem entry = (JMenuItem) menu.getComponent(0);
    assertEquals("Modified Atwood Machine", entry.getText());
    Ui.click(entry);
    Window page = Ui.visibleWindows().stream().filter(window -> window != view.drawingFrame).findFirst().get();
    assertEquals("Modified Atwood Machine", ((JFrame) page).getTitle());
    assertEquals(547, page.getWidth());
    assertEquals(488, page.getHeight());
    JEditorPane text = Ui.find(page, JEditorPane.class).get(0);
    assertTrue(text.getPage().toString().endsWith("users/exampleuser/source/mem2_atwood_Intro%201.html"));
    // JEditorPane may load a page in the background, so the text is polled for up to 5 seconds
    // before the check passes.
    Ui.waitFor(() -> text.getText().contains("m1 = 500 + dm/2"), 5000);
    // The page is disposed so that it does not stay visible and upset window counts in later
    // tests.
    page.dispose();
  }
}
