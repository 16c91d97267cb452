/*
 * Stand-in for a browser or applet viewer, which Java 17 no longer has: it hosts an applet in a
 * JFrame, at the width and height a page would give it. Usage: AppletViewer <applet class> <width>
 * <height>. The code base is the working folder.
 */
package appletviewer;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;

import javax.swing.JFrame;

public class AppletViewer {
  public static void main(String[] args) throws Exception {
    Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    URL base = new File(".").getCanonicalFile().toURI().toURL();
    applet.setStub(stub(base));
    JFrame frame = new JFrame(args[0]);
    frame.add(applet);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
      }
    });
    applet.init();
    applet.setPreferredSize(new Dimension(Integer.parseInt(args[1]), Integer.parseInt(args[2])));
    frame.pack();
    frame.setVisible(true);
    applet.start();
  }

  /** What a page gives an applet: its code and document base, no parameters and no context. */
  public static AppletStub stub(URL base) {
    return new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return base; }
      public URL getCodeBase() { return base; }
      public String getParameter(String name) { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    };
  }
}
