/*
 * Drives a model through the view's own controls, as a user would. Each test checks model
 * variables, readouts and drawn elements against the closed form for constant acceleration. With
 * dm grams moved between the two 500 g blocks, a = -9.81 * dm / 1000, so for dm = 20 the red block
 * follows y1 = 2 - 0.0981 t², and y1 + y2 stays 2. Each test gets a fresh model and frees it in
 * @After.
 */
package users.mmaloney.source.mem2_atwood_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.border.TitledBorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The slider, Go, pause, the stop at the ground, RESET and a solver error, through the view's own controls. */
public class RunTest {
  private mem2_atwood model;
  private mem2_atwoodView view;

  @Before
  public void start() {
    model = Ui.start();
    view = model._view;
  }

  @After
  public void close() {
    model._onExit();
  }

  @Test
  public void sliderSnapsToEvenGramsAndSetsTheMasses() throws Exception {
    // A value of 20.7 must snap to dm = 20. That gives m1 = 510, m2 = 490 and a = -0.1962.
    Ui.slide(view.delm_slider, 20.7);
    assertEquals(20, model.delm, 1e-12);
    assertEquals("dm = 20 grams", ((TitledBorder) view.delm_slider.getBorder()).getTitle());
    assertEquals("510", view.m1value.getText());
    assertEquals("490", view.m2value.getText());
    assertEquals(-9.81 * 20 / 1000, model.a, 1e-12);
  }

  @Test
  public void goRunsThePauseHoldsAndGoGoesOn() throws Exception {
    Ui.slide(view.delm_slider, 20);
    Ui.click(view.playPauseButton2);
    assertTrue(model._simulation.isPlaying());
    Ui.waitFor(() -> model.t > 0.3, 5000);
    Ui.click(view.playPauseButton2);
    assertTrue(model._simulation.isPaused());
    double t = model.t;
    assertEquals("Go", view.playPauseButton2.getText());
    // 2 steps of 0.01 a frame; RK4 is exact for a constant acceleration
    assertEquals(0, Math.round(t * 100) % 2);
    assertEquals(2 - 0.0981 * t * t, model.y1, 1e-9);
    assertEquals(0.1962 * t, model.v2, 1e-9);
    assertEquals(2, model.y1 + model.y2, 1e-9);
    // The wheel's turn follows the blue block's travel as -y2 / 0.05. The red string runs from y1
    // up to 2.25, so its sizeY is y1 - 2.25, which is negative.
    assertEquals(-model.y2 / 0.05, view.wheel_right.transformation, 1e-12);
    assertEquals(model.y1, view.M1_RED.y, 0);
    assertEquals(model.y1 - 2.25, view.RED_STRING.sizeY, 1e-12);
    assertEquals(new java.text.DecimalFormat("#.##").format(t), view.time_value.getText());
    // While paused, 200 ms must pass without t moving.
    Thread.sleep(200);
    assertEquals(t, model.t, 0);

    Ui.click(view.playPauseButton2);
    Ui.waitFor(() -> model.t > t + 0.1, 5000);
    Ui.click(view.playPauseButton2);
    assertEquals(2 - 0.0981 * model.t * model.t, model.y1, 1e-9);
  }

  @Test
  public void theRunStopsOnceTheRedBlockPassesTheGround() throws Exception {
    // At dm = 100, y1 = 2 - 0.4905 t², which reaches 0 near t = 2.019. The first step past the
    // ground ends at t = 2.02 with y1 about -0.0014, and v = 0.981 * 2.02 shows as 1.98.
    Ui.slide(view.delm_slider, 100);
    Ui.click(view.playPauseButton2);
    Ui.waitFor(() -> model._simulation.isPaused(), 15000);
    assertEquals(2.02, model.t, 1e-9);
    assertTrue(model.y1 < 0 && model.y1 > -0.01);
    // An empty task on the Swing thread waits out the frame that paused the run, so the readouts
    // hold its last update.
    Ui.onEdt(() -> null); // the last frame's update
    assertEquals("2.02", view.time_value.getText());
    assertEquals("1.98", view.velocity.getText());
    assertEquals("Go", view.playPauseButton2.getText());
  }

  @Test
  public void resetPutsEverythingBackWhileRunning() throws Exception {
    Ui.slide(view.delm_slider, 60);
    Ui.click(view.playPauseButton2);
    Ui.waitFor(() -> model.t > 0.2, 5000);
    // RESET is pressed mid-run. It must pause, and put every variable, readout, border title and
    // block back to its start with dm = 0.
    Ui.click(view.resetButton2);
    assertTrue(model._simulation.isPaused());
    assertEquals(0, model.t, 0);
    assertEquals(2, model.y1, 0);
    assertEquals(0, model.v2, 0);
    assertEquals(0, model.delm, 0);
    assertEquals("500", view.m1value.getText());
    assertEquals("2", view.y1_value.getText());
    assertEquals("dm = 0 grams", ((TitledBorder) view.delm_slider.getBorder()).getTitle());
    assertEquals(2, view.M1_RED.y, 0);
    assertEquals(0, view.M2_BLUE.y, 0);
    // and the next run starts from there
    Ui.slide(view.delm_slider, 20);
    // A new dm = 20 run from the reset state must follow the same closed form from t = 0.
    Ui.click(view.playPauseButton2);
    Ui.waitFor(() -> model.t > 0.1, 5000);
    Ui.click(view.playPauseButton2);
    assertEquals(2 - 0.0981 * model.t * model.t, model.y1, 1e-9);
  }

  @Test
  public void aSolverErrorAsksAndCancelPauses() throws Exception {
    model._onExit();
    // The @Before model is closed first and replaced. A NaN gravity is expected to make the solver
    // report an error. @After then closes this replacement, since the field now holds it.
    model = Ui.start("-g", "NaN");
    view = model._view;
    Ui.click(view.playPauseButton2);
    Ui.waitFor(() -> Ui.visibleWindows().stream().anyMatch(window -> window instanceof JDialog), 5000);
    Window dialog = Ui.visibleWindows().stream().filter(window -> window instanceof JDialog).findFirst().get();
    assertEquals(mem2_atwoodSimulation.getEjsString("Error"), ((JDialog) dialog).getTitle());
    JOptionPane pane = Ui.find(dialog, JOptionPane.class).get(0);
    assertEquals(mem2_atwoodSimulation.getEjsString("ODEError.Continue"), pane.getMessage());
    // The third button found in the dialog is taken as Cancel. Pressing it must pause the run and
    // close the dialog, leaving y1 at NaN.
    JButton cancel = Ui.find(dialog, JButton.class).get(2);
    Ui.click(cancel);
    Ui.waitFor(() -> model._simulation.isPaused(), 5000);
    assertFalse(dialog.isVisible());
    assertTrue(Double.isNaN(model.y1));
  }
}
