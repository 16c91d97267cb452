package users.mmaloney.source.mem2_atwood_pkg;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

/** What the tests share: starting the model as main() does, and working its Swing controls. */
final class Ui {
  private Ui() { }

  /** Starts the model the way main() does, keeping a hold of it. */
  static mem2_atwood start(String... args) {
    mem2_atwood._common_initialization(args);
    return new mem2_atwood(args);
  }

  static <T> T onEdt(Callable<T> call) throws Exception {
    FutureTask<T> task = new FutureTask<>(call);
    SwingUtilities.invokeAndWait(task);
    return task.get();
  }

  static void click(javax.swing.AbstractButton button) throws Exception {
    onEdt(() -> { button.doClick(); return null; });
  }

  /** Moves the slider, as a user would, to the position of that value of its 0 to 100 range. */
  static void slide(JSlider slider, double value) throws Exception {
    onEdt(() -> { slider.setValue((int) Math.round(value / 100 * slider.getMaximum())); return null; });
  }

  static void waitFor(BooleanSupplier condition, long millis) throws Exception {
    long end = System.currentTimeMillis() + millis;
    while (!condition.getAsBoolean() && System.currentTimeMillis() < end) Thread.sleep(20);
    assertTrue("timed out", condition.getAsBoolean());
  }

  static List<Window> visibleWindows() {
    return Arrays.stream(Window.getWindows()).filter(Window::isVisible).collect(Collectors.toList());
  }

  /** Every component of that type below root. */
  static <T> List<T> find(Component root, Class<T> type) {
    List<T> found = new ArrayList<>();
    if (type.isInstance(root)) found.add(type.cast(root));
    if (root instanceof Container) {
      for (Component child : ((Container) root).getComponents()) found.addAll(find(child, type));
    }
    return found;
  }
}
