/*
 * Two-column table model; addRow(String) pairs each string with a fresh JProgressBar in column 0.
 */
import javax.swing.JProgressBar;
import javax.swing.table.DefaultTableModel;

class TABLE_MODEL extends DefaultTableModel {

	public TABLE_MODEL() {
		addColumn("Progress");
		addColumn("Archivo");
	}

	public void addRow(String value) {
		Object[] rowData = {new JProgressBar(), value};
		addRow(rowData);
	}
}
