/* Stand-in for the runtime's external application link: this model links none. */
package org.colos.ejs.library.external;

public interface ExternalApp {
}
