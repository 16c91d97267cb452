/* Stand-in for the runtime's handler of external applications: this model links none. */
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

public class ExternalAppsHandler {
  public ExternalAppsHandler(Model model) { }

  /** Resets the initial conditions of the linked applications: there are none. */
  public void resetIC() { }
}
