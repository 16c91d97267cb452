/* Stand-in for the runtime's translator: no translation ships, so every key gives its default. */
package org.colos.ejs.library.utils;

public class TranslatorUtil {
  public String translateString(String key, String defaultValue) { return defaultValue; }
}
