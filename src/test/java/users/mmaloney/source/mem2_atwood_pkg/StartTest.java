/*
 * Starts the program through main() and checks the one visible window. It checks the title, the
 * 470 by 680 size, the five labelled readouts with their starting values (m1 red, m2 blue), the Go
 * and RESET buttons and the slider title. It then paints the drawing panel into an image on the
 * Swing thread. Colours sampled at world points check where each drawn element lies.
 */
package users.mmaloney.source.mem2_atwood_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.swing.JSliderDouble;
import org.junit.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** main() opens the one window, with its readouts, drawing and controls. */
public class StartTest {
  @Test
  public void mainOpensTheWindowWithItsValues() throws Exception {
    mem2_atwood.main(new String[0]);
    List<Window> windows = Ui.visibleWindows();
    assertEquals(1, windows.size());
    JFrame frame = (JFrame) windows.get(0);
    assertEquals("Modified Atwood Machine", frame.getTitle());
    assertEquals(470, frame.getWidth());
    assertEquals(680, frame.getHeight());

    // Ui.find walks the tree depth first in each container's order, and the expected lists follow
    // that order.
    List<String> labels = Ui.find(frame, JLabel.class).stream().map(label -> label.getText().trim()).collect(Collectors.toList());
    assertEquals(List.of("m1 (g) =", "m2 (g) =", "t (sec) =", "height (m) =", "v (m/s) ="), labels);
    List<JTextField> fields = Ui.find(frame, JTextField.class);
    assertEquals(List.of("500", "500", "0", "2", "0"), fields.stream().map(JTextField::getText).collect(Collectors.toList()));
    assertEquals(Color.RED, fields.get(0).getBackground());
    assertEquals(Color.BLUE, fields.get(1).getBackground());
    List<String> buttons = Ui.find(frame, JButton.class).stream().map(JButton::getText).collect(Collectors.toList());
    assertEquals(List.of("Go", "RESET"), buttons);
    JSliderDouble slider = Ui.find(frame, JSliderDouble.class).get(0);
    assertEquals("dm = 0 grams", ((TitledBorder) slider.getBorder()).getTitle());

    DrawingPanel2D panel = Ui.find(frame, DrawingPanel2D.class).get(0);
    // The panel paints on the Swing thread into an image of its own size, so no screen capture is
    // needed.
    BufferedImage image = Ui.onEdt(() -> {
      BufferedImage painted = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
      panel.paint(painted.getGraphics());
      return painted;
    });
    // world window x -1 to 1, y -0.15 to 2.6
    java.util.function.BiFunction<Double, Double, Color> at = (x, y) -> new Color(image.getRGB(
        (int) ((x + 1) / 2 * image.getWidth()), (int) ((2.6 - y) / 2.75 * image.getHeight())));
    // The lambda maps world x from -1..1 onto 0..width, and y from 2.6 down to -0.15 onto
    // 0..height. The point (0, 1.5) therefore lands on the middle column, 1.1 / 2.75 = 40% of the
    // way down.
    assertEquals(new Color(0, 192, 255), at.apply(0.0, 1.5));
    assertEquals(Color.GRAY, at.apply(0.0, 2.5));
    assertEquals(new Color(200, 220, 208), at.apply(0.2, 2.25));
    assertEquals(Color.BLACK, at.apply(0.48, 2.28));
    assertEquals(Color.BLACK, at.apply(-0.42, 2.22));
    // Points 0.05 above and below y1 = 2, in the red block's column, give red and then the
    // background.
    assertEquals(Color.RED, at.apply(0.5, 2.05));
    assertEquals(new Color(0, 192, 255), at.apply(0.5, 1.95));
    assertEquals(Color.BLUE, at.apply(-0.5, 0.05));
    assertEquals(new Color(128, 64, 0), at.apply(0.0, -0.05));
    assertTrue(at.apply(-0.5, 1.0).getBlue() < 128); // the string down to the blue block
    assertTrue(at.apply(0.0, 2.3).getBlue() < 128); // the string across the wheels
  }
}
