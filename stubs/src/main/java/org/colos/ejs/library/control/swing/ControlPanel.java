/* Stand-in for the runtime's ControlPanel: a JPanel with a layout "border", "FLOW:align,hgap,vgap" or "GRID:rows,cols,hgap,vgap". */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  protected final JPanel panel = new JPanel();

  public Object getObject() { return panel; }

  @Override
  protected void set(String name, String value) {
    switch (name) {
      case "layout": panel.setLayout(layout(value)); break;
      case "borderType":
        if ("LOWERED_ETCHED".equals(value)) panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        break;
      default: super.set(name, value);
    }
  }

  private static LayoutManager layout(String value) {
    String[] parts = value.split("[:,]");
    switch (parts[0].toUpperCase()) {
      case "FLOW":
        return new FlowLayout((Integer) constant(FlowLayout.class, parts[1].toUpperCase()), Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
      case "GRID":
        return new GridLayout(Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3]), Integer.parseInt(parts[4]));
      default:
        return new BorderLayout();
    }
  }
}
