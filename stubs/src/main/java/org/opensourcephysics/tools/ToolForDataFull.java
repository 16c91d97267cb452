/* Stand-in for the runtime's full data tool, which is not rebuilt. */
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {
}
