/*
 * Runs the model as an applet in two ways. In the first, AppletViewer hosts it in a JFrame while
 * the test drives its controls and the page-script calls _reset and _initialize. In the second,
 * the applet is built bare, with a stub whose base is null and no parent frame. Both check that
 * the view's drawing panel ends up inside the applet rather than in a window of its own.
 */
package users.mmaloney.source.mem2_atwood_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.swing.JFrame;

import org.junit.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

import appletviewer.AppletViewer;

/** The applet, in the host's frame and without one. */
public class AppletTest {
  @Test
  public void theHostShowsTheViewInsideTheAppletAndStopEndsTheRun() throws Exception {
    // The arguments are the applet class, then width and height. AppletViewer inits, shows and
    // starts the applet before it returns, so the host frame is already visible here.
    AppletViewer.main(new String[] { mem2_atwoodApplet.class.getName(), "470", "703" });
    List<java.awt.Window> windows = Ui.visibleWindows();
    assertEquals(1, windows.size());
    JFrame host = (JFrame) windows.get(0);
    mem2_atwoodApplet applet = Ui.find(host, mem2_atwoodApplet.class).get(0);
    mem2_atwood model = (mem2_atwood) applet._model;
    assertTrue(Ui.find(applet, DrawingPanel2D.class).contains(model._view.drawingPanel));

    // A value of 40 on the 0 to 100 scale gives dm = 40, so m1 = 500 + 40/2 = 520.
    Ui.slide(model._view.delm_slider, 40);
    assertEquals("520", model._view.m1value.getText());
    Ui.click(model._view.playPauseButton2);
    Ui.waitFor(() -> model.t > 0.1, 5000);
    Ui.click(model._view.resetButton2);
    assertEquals(0, model.t, 0);
    assertEquals(0, model.delm, 0);

    Ui.click(model._view.playPauseButton2);
    Ui.waitFor(() -> model.t > 0.1, 5000);
    applet._reset(); // as the page's script does
    assertEquals(0, model.t, 0);
    // Setting t by hand and then calling _initialize shows that initialize keeps t and only
    // refreshes the readout, here to "1".
    model.t = 1;
    applet._initialize();
    assertEquals("1", model._view.time_value.getText());

    Ui.click(model._view.playPauseButton2);
    // The click has just started a run, and stop is expected to pause it without opening any
    // window.
    applet.stop();
    assertTrue(model._simulation.isPaused());
    assertEquals(List.of(host), Ui.visibleWindows());
  }

  @Test
  public void withoutAParentFrameTheViewStillGoesIntoTheApplet() throws Exception {
    mem2_atwoodApplet applet = new mem2_atwoodApplet();
    // No frame holds this applet, so getParentFrame gives null. The view must still be captured
    // into the applet, and no window with the model's title may show.
    applet.setStub(AppletViewer.stub(null));
    applet.init();
    mem2_atwood model = (mem2_atwood) applet._model;
    assertTrue(Ui.find(applet, DrawingPanel2D.class).contains(model._view.drawingPanel));
    assertTrue(Ui.visibleWindows().stream().noneMatch(window -> window instanceof JFrame
        && "Modified Atwood Machine".equals(((JFrame) window).getTitle())));
  }
}
