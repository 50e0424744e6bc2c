/*
 * Shows a 3×3 table whose first column is drawn and edited as Boolean checkboxes, with a
 * `JCheckBoxHeader` as that column's header renderer. Two rows are filled with a name and an
 * address, and the third stays empty. OK and Cancel both just close the dialog.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;

public class jdialog08 extends JDialog {

	private boolean close_Jdialog = false;

	private TreeModel model;
	private List<TreeNode[]>    expanded;
	
	
	private JButton btn_load_tree;
	
	private JButton btn_save_tree;
	
	private JButton btn_load_table;
	private JButton btn_save_table;

	 JTable table ;
     JScrollPane scroll;
     DefaultTableModel model_table;

     /**
      * The first header is blank because `chkheader` draws that column's header.
      */
     Object nom_colum[] = {"","Nombre", "Url"};
     /**
      * Starts as all nulls; a null in column 0 is drawn as an unchecked box by the Boolean
      * renderer.
      */
     Object datas[][] = new Object [3][3];

    TableColumn Tcol;
    JCheckBoxHeader chkheader;
    JButton eliminar; 

	public jdialog08(JFrame f, boolean modal)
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

		ImageIcon icon = createImageIcon("resources/settings.png", "");
		// The icon resource must exist: `createImageIcon` returns null when it is missing and
		// `getImage` would then throw.
		setIconImage(icon.getImage());
		
		//------------------------------------------------------------------------------
		
	    model_table = new DefaultTableModel(datas, nom_colum);
        table = new JTable(model_table);
 
        
        // There is no sorter, so view and model indexes are the same here.
        table.setValueAt("Java Zone", 0, 1);
        table.setValueAt("www.demo-site.example", 0, 2);
        
        table.setValueAt("Google", 1, 1);
        table.setValueAt("www.google.com.co", 1, 2);
       
 
        // `DefaultTableModel` reports Object for every column, so without the Boolean editor and
        // renderer column 0 would show plain text.
        Tcol=table.getColumnModel().getColumn(0);
        Tcol.setCellEditor(table.getDefaultEditor(Boolean.class));
        Tcol.setCellRenderer(table.getDefaultRenderer(Boolean.class));
 
        chkheader = new JCheckBoxHeader(table);
        Tcol.setHeaderRenderer(chkheader);
        
      
		 JScrollPane scrollPane = new JScrollPane();
			scrollPane.setBounds(294, 39, 532, 159);
			getContentPane().add(scrollPane);
			scrollPane.setViewportView(table);
       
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
