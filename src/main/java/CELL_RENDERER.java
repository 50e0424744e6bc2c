/*
 * Renders a table cell by showing the cell value itself, which must therefore be a Component.
 */
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

class CELL_RENDERER implements TableCellRenderer {

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
		boolean isSelected, boolean hasFocus, int row, int column) {
		return (Component) value;
	}
}
