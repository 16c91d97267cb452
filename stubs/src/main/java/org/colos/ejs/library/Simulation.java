/*
 * Stand-in for the runtime's Simulation: it runs the model at a number of frames a second on the
 * Swing thread, resets and initializes model and view, and keeps the description pages.
 */
package org.colos.ejs.library;

import java.awt.Window;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtilClass;

public abstract class Simulation {
  /** A page that describes the simulation, shown in a window of its size. */
  public record DescriptionPage(String title, String file, int width, int height) { }

  private static String pathToLibrary = null;

  protected TranslatorUtil translatorUtil = null;
  protected VideoUtilClass videoUtil = null;
  private Model model = null;
  private View view = null;
  private URL codebase = null;
  private boolean underEjs = false, autoplay = false;
  private int stepsPerDisplay = 1;
  private volatile boolean playing = false;
  // It fires once a frame and is started again at the end of a frame while playing, so that frames
  // never overlap, even when a frame shows a dialog.
  private final Timer timer = new Timer(100, e -> runFrame());
  private final List<DescriptionPage> descriptionPages = new ArrayList<>();

  protected Simulation() { timer.setRepeats(false); }

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  /** @return the runtime's own message of that key */
  public static String getEjsString(String key) {
    return ResourceBundle.getBundle("org.colos.ejs.library.Messages").getString(key);
  }

  public abstract List<String> getWindowsList();

  public abstract String getMainWindow();

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  public View getView() { return view; }

  /** Sets the view's translated properties; the subclass does it and then calls this. */
  protected void setViewLocale() { }

  public String translateString(String key, String defaultValue) {
    return translatorUtil.translateString(key, defaultValue);
  }

  public void setCodebase(URL codebase) { this.codebase = codebase; }

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }

  public void setFPS(int fps) { timer.setInitialDelay(1000 / fps); }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public void addDescriptionPage(String title, String file, int width, int height) {
    descriptionPages.add(new DescriptionPage(title, file, width, height));
  }

  public List<DescriptionPage> getDescriptionPages() { return descriptionPages; }

  public boolean isPlaying() { return playing; }

  public boolean isPaused() { return !playing; }

  public void play() {
    playing = true;
    timer.restart();
  }

  public void pause() {
    playing = false;
    timer.stop();
  }

  /** One frame: the model steps and updates stepsPerDisplay times, stopping when it pauses, then the view updates. */
  private void runFrame() {
    for (int i = 0; i < stepsPerDisplay && playing; i++) {
      model._stepModel();
      model._updateModel();
    }
    view.update();
    if (playing) timer.restart();
  }

  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    initialize();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    model._updateModel();
    view.update();
  }

  /** Copies the view's value of a variable into the model; the view's listeners call it. */
  public void apply(String variable) { view.read(variable); }

  /** Every element's second action: while paused, the model and the view catch up with a change. */
  public void updateAfterModelAction() {
    if (playing) return;
    model._updateModel();
    view.update();
  }

  /** Brings the view up to date once an applet holds it. */
  public void initEmersion() { view.update(); }

  /** Each pair "-name value" whose name is a public double field of the model sets that field. */
  public void processArguments(String[] args) {
    if (args == null) return;
    for (int i = 0; i + 1 < args.length; i++) {
      if (!args[i].startsWith("-") || args[i].startsWith("-_")) continue;
      try {
        Field field = model.getClass().getField(args[i].substring(1));
        if (field.getType() != double.class) continue;
        field.setDouble(model, Double.parseDouble(args[i + 1]));
        i++;
      } catch (ReflectiveOperationException | NumberFormatException exc) {
        // not a variable of the model: passed over
      }
    }
    updateAfterModelAction();
  }

  public void onExit() {
    pause();
    model._freeMemory();
    for (String name : getWindowsList()) ((Window) view.getElement(name).getObject()).dispose();
  }
}
