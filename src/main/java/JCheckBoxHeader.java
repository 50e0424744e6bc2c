/*
 * Puts a check box in the header of column 0 and registers a HeaderMouseEventsForwarder for it on
 * the table header. Each item change of the box writes its state into column 0 of every row.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JTable;

class JCheckBoxHeader extends CheckBoxHeaderRenderer {

  public JCheckBoxHeader(JTable table) {
    // The box is created here so that the private constructor can hand the same instance to super
    // and to both listeners.
    this(table, new JCheckBox());
  }

  private JCheckBoxHeader(final JTable table, final JCheckBox checkBox) {
    super(checkBox);
    table.getTableHeader().addMouseListener(new HeaderMouseEventsForwarder(checkBox, 0));
    checkBox.addItemListener(new ItemListener() {

      public void itemStateChanged(ItemEvent e) {
        for (int row = 0; row < table.getRowCount(); row++) {
          table.setValueAt(checkBox.isSelected(), row, 0);
        }
        table.getTableHeader().repaint();
      }
    });
  }
}
