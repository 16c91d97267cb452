/* Stand-in for the runtime's data tool: the tool itself is not rebuilt; the one set is kept. */
package org.opensourcephysics.tools;

public class ToolForData {
  private static ToolForData tool;

  public static void setTool(ToolForData newTool) { tool = newTool; }
}
