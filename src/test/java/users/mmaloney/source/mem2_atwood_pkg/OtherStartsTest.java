/*
 * Covers starts other than main(). getModelPane builds the view into a pane for a given frame, and
 * Ui.start runs with "-name value" arguments and "-_" options. The look-and-feel test changes
 * JVM-wide Swing state. It ends by putting back the look and feel it found and decorated frames,
 * so the order of its three calls matters.
 */
package users.mmaloney.source.mem2_atwood_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.UIManager;

import org.junit.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** The embedded pane and the command-line options. */
public class OtherStartsTest {
  @Test
  public void theModelPaneHoldsTheViewAndOpensNoWindow() throws Exception {
    JFrame frame = new JFrame();
    // The pane must hold one drawing panel, the dm slider and the five readouts, while no window
    // becomes visible.
    JComponent pane = mem2_atwood.getModelPane(new String[0], frame);
    assertEquals(1, Ui.find(pane, DrawingPanel2D.class).size());
    assertEquals(1, Ui.find(pane, JSlider.class).size());
    assertEquals(5, Ui.find(pane, javax.swing.JTextField.class).size());
    assertTrue(Ui.visibleWindows().isEmpty());
  }

  @Test
  public void nameValuePairsSetTheModelAtTheStartAndResetUndoesThem() throws Exception {
    // processArguments sets delm = 40, so m1 = 500 + 20 = 520 and m2 = 480. "-nosuchvariable 3" is
    // passed over because the model has no such field, and "-_decorateWindows" is skipped for its
    // "-_" prefix.
    mem2_atwood model = Ui.start("-delm", "40", "-nosuchvariable", "3", "-_decorateWindows");
    assertEquals("520", model._view.m1value.getText());
    assertEquals("480", model._view.m2value.getText());
    assertEquals(40, model.delm, 0);
    // RESET brings delm back to 0, not to the 40 given in the arguments.
    Ui.click(model._view.resetButton2);
    assertEquals(0, model.delm, 0);
    assertEquals("500", model._view.m1value.getText());
    model._onExit();
  }

  @Test
  public void lookAndFeelOptions() throws Exception {
    String metal = UIManager.getLookAndFeel().getClass().getName();
    // An unknown class must leave the look and feel as it was rather than fail.
    mem2_atwood._common_initialization(new String[] { "-_lookAndFeel", "no.such.LookAndFeel" });
    assertEquals(metal, UIManager.getLookAndFeel().getClass().getName());
    mem2_atwood._common_initialization(new String[] { "-_lookAndFeel", "javax.swing.plaf.nimbus.NimbusLookAndFeel", "-_doNotDecorateWindows" });
    assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    assertFalse(JFrame.isDefaultLookAndFeelDecorated());
    // Restores the starting look and feel and decorated frames for the tests that follow.
    mem2_atwood._common_initialization(new String[] { "-_decorateWindows", "-_lookAndFeel", metal });
    assertTrue(JFrame.isDefaultLookAndFeelDecorated());
  }
}
