/*
 * Shows a table whose column 0 holds `JProgressBar` objects from `TABLE_MODEL`, drawn by
 * `CELL_RENDERER`. Five rows are added, and the bars of the first four are then set directly to
 * fixed values. An editor that refuses every edit keeps the bars display-only. OK and Cancel both
 * just close the dialog.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.EventObject;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.event.CellEditorListener;
import javax.swing.table.TableCellEditor;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;

public class jdialog05 extends JDialog {

	private boolean close_Jdialog = false;

	private TreeModel model;
	private List<TreeNode[]>    expanded;
	
	
	private JButton btn_load_tree;
	
	private JButton btn_save_tree;
	
	private JButton btn_load_table;
	private JButton btn_save_table;


	public jdialog05(JFrame f, boolean modal)
	{
		super(f, modal);

		addWindowListener(new WindowAdapter() {

			@Override
			public void windowClosing(WindowEvent e)
			{
				dispose();
			}
		});
		init();
		

	}

	private void init() {
		setResizable(false);
		setBounds(100, 100, 926, 550);
		setTitle("Jtable et Progress bar...");
		getContentPane().setLayout(null);

		// The icon resource must exist: `createImageIcon` returns null when it is missing and
		// `getImage` would then throw.
		ImageIcon icon = createImageIcon("resources/settings.png", "");
		setIconImage(icon.getImage());
		
		//------------------------------------------------------------------------------

		//  Create a TableModel for the JTable
		
		TABLE_MODEL mod = new TABLE_MODEL();
		 
        JTable table = new JTable( mod );
        
        
        table.setRowHeight(30);
		table.setFont(new Font("Serif", Font.BOLD, 20));

        
        
		// Five rows are added, but only rows 0 to 3 get a value below; row 4 keeps whatever the
		// model starts it with.
		mod.addRow("dctr1.doc");
		mod.addRow("java.txt");
		mod.addRow("dctr3.doc");
		mod.addRow("dctr4.doc");
		mod.addRow("dctr5.doc");
		
		
		 // These are application-wide look-and-feel defaults for progress-bar text colours, not
		 // settings of this table alone.
		 UIManager.put("ProgressBar.selectionForeground", Color.red);
	        UIManager.put("ProgressBar.selectionBackground", Color.green);
	        table.getColumnModel().getColumn(0).setCellRenderer( new CELL_RENDERER() );
        
        
        
        // `isCellEditable` returns false, so JTable never starts editing column 0. The remaining
        // methods only satisfy the interface and do nothing.
        table.getColumnModel().getColumn(0).setCellEditor(
                new TableCellEditor(){

					@Override
					public boolean stopCellEditing() {
						return false;
					}

					@Override
					public boolean shouldSelectCell(EventObject anEvent) {
						return false;
					}

					@Override
					public void removeCellEditorListener(CellEditorListener l) {
						
					}

					@Override
					public boolean isCellEditable(EventObject anEvent) {
						return false;
					}

					@Override
					public Object getCellEditorValue() {
						return null;
					}

					@Override
					public void cancelCellEditing() {

					}

					@Override
					public void addCellEditorListener(CellEditorListener l) {

					}

					@Override
					public Component getTableCellEditorComponent(JTable table,
							Object value, boolean isSelected, int row, int column) {
						return null;
					}}

        );
        
        
        
        
        
        // The cast relies on the model returning a `JProgressBar` for column 0. The bar is changed
        // in place without going through the model, so `repaint` is what redraws it. With
        // `JProgressBar`'s default 0–100 range, 10 shows as "10%".
        JProgressBar progressBar1 = ( JProgressBar ) table.getValueAt( 0, 0 );
		progressBar1.setStringPainted( true );
		progressBar1.setBorderPainted(false);
		progressBar1.setValue(10);
		table.repaint();
        
		JProgressBar progressBar2 = ( JProgressBar ) table.getValueAt( 1, 0 );
		progressBar2.setStringPainted( true );
		progressBar2.setBorderPainted(false);
		progressBar2.setValue(45);
		table.repaint();
		
		JProgressBar progressBar3 = ( JProgressBar ) table.getValueAt( 2, 0 );
		progressBar3.setStringPainted( true );
		progressBar3.setValue(25);
		progressBar3.setBorderPainted(false);
		table.repaint();
		
		JProgressBar progressBar4 = ( JProgressBar ) table.getValueAt( 3, 0 );
		progressBar4.setStringPainted( true );
		progressBar4.setBorderPainted(false);
		progressBar4.setValue(98);
		table.repaint();
		
		JScrollPane scrollPane = new JScrollPane(table);
		scrollPane.setBounds(294, 39, 532, 159);
		getContentPane().add(scrollPane);
		

		JSeparator separator = new JSeparator();
		separator.setBounds(240, 302, 440, 2);
		getContentPane().add(separator);

		// OK and Cancel behave the same: clear the flag and close the dialog.
		JButton btn_ok = new JButton("OK");
		btn_ok.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent arg0) {

				close_Jdialog = false;
				System.out.println("Btn Cancel  \n");
				dispose();

			}
		});
		btn_ok.setBounds(135, 391, 89, 23);
		getContentPane().add(btn_ok);

		JButton btn_cancel = new JButton("Cancel");
		btn_cancel.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent e) {

				close_Jdialog = false;
				System.out.println("Btn Cancel  \n");
				dispose();

			}
		});
		btn_cancel.setBounds(359, 391, 89, 23);
		getContentPane().add(btn_cancel);

	}

	/** un petit trucs pour avoir des icones **/
	public ImageIcon createImageIcon(
		final String path,
		final String description) {

		// The path is relative to this class's package, which is the default one, so it resolves
		// from the classpath root.
		URL imgURL = getClass().getResource(path);
		if (imgURL != null) {
			return new ImageIcon(imgURL, description);
		} else {
			System.err.println("Couldn't find file: " + path);
			return null;
		}
	}
	
	

  
}
