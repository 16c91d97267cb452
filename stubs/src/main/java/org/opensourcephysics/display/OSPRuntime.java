/* Stand-in for the runtime's OSPRuntime: the flags and calls the model and applet use. */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  /** True once an applet holds the model. */
  public static boolean appletMode = false;
  public static boolean loadTranslatorTool = true;
  public static boolean loadExportTool = true;

  /** Sets the look and feel of that class name, and whether it decorates the windows. */
  public static void setLookAndFeel(boolean decorated, String lookAndFeel) {
    try {
      UIManager.setLookAndFeel(lookAndFeel);
    } catch (Exception exc) {
      System.err.println("The look and feel " + lookAndFeel + " can't be set: " + exc);
    }
    JFrame.setDefaultLookAndFeelDecorated(decorated);
    JDialog.setDefaultLookAndFeelDecorated(decorated);
  }

  /** Nothing here launches models. */
  public static boolean isLauncherMode() { return false; }
}
