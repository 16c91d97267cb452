/* Stand-in for the runtime's ResourceLoader: search paths and the look-up of a resource by name. */
package org.opensourcephysics.tools;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  public static void addSearchPath(String path) {
    if (path != null && !searchPaths.contains(path)) searchPaths.add(path);
  }

  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  /**
   * Finds a resource: the name, its leading "./" dropped, under each search path on the classpath,
   * then each search path and name joined as a URL.
   * @return the resource's URL, or null when none is found
   */
  public static URL getResource(String name) {
    if (name.startsWith("./")) name = name.substring(2);
    for (String path : searchPaths) {
      String full = path + name;
      URL url = ResourceLoader.class.getClassLoader().getResource(full.startsWith("/") ? full.substring(1) : full);
      if (url == null) {
        try {
          url = new URL(full);
          url.openStream().close();
        } catch (IOException exc) {
          url = null;
        }
      }
      if (url != null) return url;
    }
    return null;
  }
}
