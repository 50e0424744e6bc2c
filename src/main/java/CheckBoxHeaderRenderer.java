/*
 * Draws a table header cell with a check box centred over the header's usual look. A layered pane
 * puts the check box on layer 1, above the default header rendering on layer 0. Each render call
 * rebuilds that default rendering and re-centres the box.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

class CheckBoxHeaderRenderer extends JPanel implements TableCellRenderer {

  private static final Color TRANSPARENT_COLOR = new Color(0, 0, 0, 0);
  /**
   * Passed as the add constraint, an Integer selects the JLayeredPane layer, and higher layers
   * paint above lower ones.
   */
  private static Integer CHECKBOX_LAYER_INDEX = new Integer(1);
  private static Integer DEFAULT_COMPONENT_LAYER_INDEX = new Integer(0);

  private Component defaultRendering;

  private final JCheckBox checkBox;
  private final JLayeredPane layeredPane;
  private JLabel label = new JLabel("Selection");

  public CheckBoxHeaderRenderer(JCheckBox checkBox) {
    this.setLayout(new BorderLayout());
    layeredPane = new JLayeredPane();
    add(layeredPane, BorderLayout.CENTER);
    this.checkBox = checkBox;
    // A fully transparent background lets the header drawn beneath show through around the box.
    this.checkBox.setBackground(TRANSPARENT_COLOR);
    layeredPane.add(checkBox, CHECKBOX_LAYER_INDEX);
    layeredPane.add(label);
  }

  @Override
  public Component getTableCellRendererComponent(JTable table, Object value, 
    boolean isSelected, boolean hasFocus, int row, int column) {
 
    // Drop the previous call's component so layer 0 never stacks more than one header rendering.
    if (defaultRendering != null) {
      layeredPane.remove(defaultRendering);
    }
 
    defaultRendering = table.getTableHeader().getDefaultRenderer()
      .getTableCellRendererComponent(table, "", isSelected, hasFocus, row, column);
 
    Dimension size = table.getTableHeader().getHeaderRect(column).getSize();
    // Centre the box in the header rect: a 100x24 header and a 20x20 box give x = 40 and y = 2,
    // then bounds at (39, 1).
    int x = Math.round((size.width / 2F) - 
      (checkBox.getPreferredSize().width / 2F));
    int y = Math.round((size.height / 2F) - 
      (checkBox.getPreferredSize().height / 2F));
 
    defaultRendering.setBounds(0, 0, size.width, size.height);
 
    layeredPane.add(defaultRendering, DEFAULT_COMPONENT_LAYER_INDEX);
 
    checkBox.setBounds(x-1, y-1, 
      checkBox.getPreferredSize().width, checkBox.getPreferredSize().height);
 
    return this;
  }
}
