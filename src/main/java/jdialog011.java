/*
 * Shows a tree of test plans next to a one-row table and keeps the two in step through the shared
 * `intermediaire` plan store. Clicking a node two levels below the root copies that node's name
 * and its two text fields into the table. The next click, or a Save or Query press, first writes
 * the edited cells back to the store through `saveTestPlan`. Load and Save move the tree to and
 * from XML through file choosers, and Query prints the tree to `split02.myArea`. Text typed in
 * `filterText` becomes a regex row filter on the table.
 */
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.RowFilter;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class jdialog011 extends JDialog {

	private JTable table;
	private JTree tree;
	private boolean close_Jdialog = false;
	private TreeModel treemodel;
	
	private List<TreeNode[]>    expanded;
	private JButton btn_load_tree;
	private JButton btn_save_tree;
	private JButton btn_query;
	private JButton btn_save_table;
	private JButton btn_analyse;
	private JTextField filterText;
	private DefaultTableModel         tableModel;
	
	
	private File file = new File("TableModel.xml");
	private JFileChooser myJFileChooser = new JFileChooser(new File("."));
	private ArrayList<String> tree_node = new ArrayList<>();
	
	/**
	 * Store of `TestPlan` objects looked up by node name. The tree model, the popup menu,
	 * `explore_tree`, `doMouseClicked` and `saveTestPlan` all use this same instance.
	 */
	private Class_plan intermediaire = new Class_plan();
	
	
	private WriteXML WRITE_XML;
	private ReadXML READ_XML;
	
	/**
	 * Node strings read from the chosen XML file and handed to `model_load_datas.load`.
	 */
	private ArrayList<String> tree_datas = new ArrayList<>();
	private ArrayList<String> tmp_tree_datas = new ArrayList<>();
	DefaultMutableTreeNode root;
	TreeModelPlanAppli          model_load_datas ;
	/**
	 * Passed to every `load` call and flipped right after it, so the first call gets false, the
	 * next true, and so on.
	 */
	boolean flag_load_datas = false;
	/**
	 * Holds the colon-joined path of the last clicked node, for example "Plan:Seq1:T1:".
	 */
	private String mouse_click="";
	
	/**
	 * Backing model for the table. It always has a single row, and `saveTestPlan` and
	 * `doMouseClicked` read and write only row 0.
	 */
	private  TableModel model;
	public jdialog011(JFrame f, boolean modal)
	{
		super(f, modal);
		
		WRITE_XML = new WriteXML();
		READ_XML = new ReadXML();
		
			
		addWindowListener(new WindowAdapter() {

			@Override
			public void windowClosing(final WindowEvent e)
			{
				dispose();
			}
		});
		expanded =  new ArrayList<>();
		init();
		
	}

    /**
     * Draws a cell as a word-wrapping text area inside a scroll pane. The selection or normal
     * colours go onto both the pane and the text area so the whole cell matches. The value must be
     * a String or the cast throws; null just shows empty text.
     */
    class TextAreaRenderer extends JScrollPane implements TableCellRenderer 
    {
        JTextArea textarea;

        public TextAreaRenderer() 
        {
            textarea = new JTextArea();
            textarea.setLineWrap(true);
            textarea.setWrapStyleWord(true);
            getViewport().add(textarea);
        }

        public Component getTableCellRendererComponent(JTable table, Object value,boolean isSelected, boolean hasFocus, int row, int column) 
        {
            if (isSelected) 
            {
                setForeground(table.getSelectionForeground());
                setBackground(table.getSelectionBackground());
                textarea.setForeground(table.getSelectionForeground());
                textarea.setBackground(table.getSelectionBackground());
            } 
            else 
            {
                setForeground(table.getForeground());
                setBackground(table.getBackground());
                textarea.setForeground(table.getForeground());
                textarea.setBackground(table.getBackground());
            }

            textarea.setText((String) value);
            // Moves the caret back to the start so long text is shown from its first line.
            textarea.setCaretPosition(0);
            return this;
        }
    }
    
    /**
     * `DefaultCellEditor` has no no-argument constructor, so it is given a throwaway checkbox. The
     * two overridden methods swap in the text area, and the edited text becomes the new cell
     * value.
     */
    class TextAreaEditor extends DefaultCellEditor 
    {
        protected JScrollPane scrollpane;
        protected JTextArea textarea;

        public TextAreaEditor() 
        {
            super(new JCheckBox());
            scrollpane = new JScrollPane();
            textarea = new JTextArea();
            textarea.setLineWrap(true);
            textarea.setWrapStyleWord(true);
            scrollpane.getViewport().add(textarea);
        }

      
        public Component getTableCellEditorComponent(JTable table, Object value,boolean isSelected, int row, int column)
        {
            textarea.setText((String) value);
            return scrollpane;
        }
       
        public Object getCellEditorValue() 
        {
            return textarea.getText();
        }
    }

    
    
	
	
	
	/**
	 * Builds the window with absolute positions. The tree model is loaded here with the flag still
	 * false and then flipped, so the first Load passes true.
	 */
	private void init() {
		setResizable(false);
		setBounds(100, 100, 926, 550);
		setTitle("Test definition version 4- debug ...");
		getContentPane().setLayout(null);

		// The icon resource must exist: `createImageIcon` returns null when it is missing and
		// `getImage` would then throw.
		ImageIcon icon = createImageIcon("resources/settings.png", "");
		setIconImage(icon.getImage());
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		

   		

		JScrollPane  scrollPane_2 = new JScrollPane();
		scrollPane_2.setBounds(50, 39, 183, 194);
		getContentPane().add(scrollPane_2);

        model_load_datas = new TreeModelPlanAppli();
        model_load_datas.load(flag_load_datas,tree_datas,intermediaire);
        flag_load_datas = !flag_load_datas;
        
        
        tree = new JTree(model_load_datas);
        tree.setComponentPopupMenu(new JTreePopupMenu(intermediaire,mouse_click));
        
		scrollPane_2.setViewportView(tree);
		
		// Every click goes through `doMouseClicked`, which saves the current row before replacing
		// it.
		tree.addMouseListener(new MouseAdapter() {
	
			public void mouseClicked(MouseEvent me) {
				doMouseClicked(me);
			}
		});
		
		
		
		
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(294, 39, 532, 159);
		getContentPane().add(scrollPane);
		
			
		//------------------------------------------------------------------------------

		String[] columnNames = { "Test", "Deux", "rien" };
		// A single empty row; `doMouseClicked` fills it.
		Object[][] data = { { "", "", "" } };

		// contrainte de rentrer des valeurs
		  model = new DefaultTableModel(data, columnNames) {
			// Column 0 holds the node name that `saveTestPlan` uses as the lookup key, so only the
			// two value columns can be edited.
			public boolean isCellEditable(int row, int column) {
				if (column == 1 || column == 2)
					return true;
				else
					return false;
			}
		};

		table = new JTable(model);

		table.setRowHeight(30);
		table.setFont(new Font("Serif", Font.BOLD, 20));
		
		
	    // The "Deux" column gets the text-area renderer and editor so multi-line text wraps inside
	    // the cell.
	    table.getColumn("Deux").setCellRenderer(new TextAreaRenderer());
	    table.getColumn("Deux").setCellEditor(new TextAreaEditor());

		
		// Replaces the height of 30 set above, giving the wrapped text area room for several
		// lines.
		table.setRowHeight(80);

	    table.getColumnModel().getColumn(0).setPreferredWidth(27);
	    table.getColumnModel().getColumn(1).setPreferredWidth(120);
	    table.getColumnModel().getColumn(2).setPreferredWidth(100);
		// Stays disabled until a plan node is selected; while disabled, `saveTestPlan` writes
		// nothing back.
		table.setEnabled(false);
		
		  // The same sorter is used by the filter listener below.
		  TableRowSorter<TableModel> sorter = new TableRowSorter<TableModel>(model);
		    table.setRowSorter(sorter);
		    
		 // Tells JTable to stop editing when the table loses focus, so typed text reaches the
		 // model when the user clicks elsewhere.
		 table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		    
		    

		scrollPane.setViewportView(table);
		


		btn_load_tree = new JButton("Load");
		btn_load_tree.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent arg0) {

				System.out.println("Btn load  \n");

				loadJtree();
			}
		});

		btn_load_tree.setBounds(50, 257, 89, 23);
		getContentPane().add(btn_load_tree);

		btn_save_tree = new JButton("Save");
		btn_save_tree.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent arg0) {

				System.out.println("Btn save  \n");
				// Commits the visible row into the store first so the file includes the latest
				// edits.
				saveTestPlan();
				TreeModel model = tree.getModel();
				
				saveJtree(model);

			}
		});

		btn_save_tree.setBounds(161, 257, 89, 23);
		getContentPane().add(btn_save_tree);

		

		btn_query = new JButton("Query");
		btn_query.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent arg0) {

				System.out.println("Btn load table \n");
				saveTestPlan();

				 TreeModel model = tree.getModel();
			
				 
				 if (true)
				 {
					 split02.myArea.append(" Tree extraction: "+ "\n");
					 
						// Gives the first-level names and the "name-value1-value2" entries built
						// by `explore_tree`.
						ArrayList<String> explore_datas = explore_tree(model);
						
						for (int i=0;i <explore_datas.size();i++)
						{
							split02.myArea.append(" Node : "+explore_datas.get(i)+ "\n");
							
					    System.out.println(explore_datas.get(i));
						}
						 
						  ArrayList<TestPlan> objTree = intermediaire.getTreeChild();
							split02.myArea.append(" Tree elements : "+objTree.size()+ "\n");
						
						
				 }
				
				
				
				
			}
		});

		btn_query.setBounds(450, 257, 89, 23);
		getContentPane().add(btn_query);
		
		
		
		 filterText = new JTextField();
		
		
		filterText.setBounds(450, 357, 89, 23);
		getContentPane().add(filterText);
		
		 filterText.getDocument().addDocumentListener(new DocumentListener() 
		   
		    {
				@Override
				public void changedUpdate(DocumentEvent e) {
					
					System.out.println("update");
				}

				@Override
				public void removeUpdate(DocumentEvent e) {
					System.out.println("remove");

					String text = filterText.getText();

			        // Empty text removes the filter. Any other text is a regular expression
			        // matched anywhere in any column, so "T1" keeps rows containing "T1". A
			        // malformed pattern makes `RowFilter.regexFilter` throw
			        // `PatternSyntaxException`.
			        if (text.length() == 0) 
			        {
			          sorter.setRowFilter(null);
			        } else {
			          sorter.setRowFilter(RowFilter.regexFilter(text));
			        }
				}

				@Override
				public void insertUpdate(DocumentEvent e) {
					System.out.println("insert");
					
					String text = filterText.getText();

			        if (text.length() == 0) 
			        {
			          sorter.setRowFilter(null);
			        } else {
			          sorter.setRowFilter(RowFilter.regexFilter(text));
			        }
				}
				
				public void warn() 
				{
					if (Integer.parseInt(filterText.getText()) <= 0) 
					{
						JOptionPane.showMessageDialog(null,
								"Error: Please enter number bigger than 0","Error Massage",
								JOptionPane.ERROR_MESSAGE);
					}
				}
		    });
		

		JSeparator separator = new JSeparator();
		separator.setBounds(240, 302, 440, 2);
		getContentPane().add(separator);

		JButton btn_ok = new JButton("OK");
		btn_ok.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent arg0) {

				// OK and Cancel behave the same: clear the flag and close the dialog.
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

		// The path is relative to this class's package; these classes have no package, so it
		// resolves from the classpath root.
		URL imgURL = getClass().getResource(path);
		if (imgURL != null) {
			return new ImageIcon(imgURL, description);
		} else {
			System.err.println("Couldn't find file: " + path);
			return null;
		}
	}
	
	
	/**
	 * Walks only two levels below the root and expects `DefaultMutableTreeNode`s. Each child adds
	 * its own text, then each grandchild adds "name-value1-value2" with values taken from
	 * `intermediaire`. Example: child "Seq1" with grandchild "T1" holding "a" and "b" gives
	 * ["Seq1", "T1-a-b"]. Deeper nodes are ignored, and a null field value appears as "null".
	 */
	public ArrayList<String> explore_tree(TreeModel model)
	{
		 Object tree_root = model.getRoot();
		 String root_str = tree_root.toString();
		 System.out.println(root_str);

		 
		 ArrayList<String> array = new ArrayList<>();
		 
	
		 for (int i = 0; i < ((DefaultMutableTreeNode)tree_root).getChildCount(); i++) {
		 DefaultMutableTreeNode child = (DefaultMutableTreeNode) ((DefaultMutableTreeNode)tree_root).getChildAt(i);
		 String noeud = child.getUserObject().toString();
		 array.add(noeud);
		 
		 for (int j = 0; j <child.getChildCount(); j++) {
			 
			  DefaultMutableTreeNode subchild = (DefaultMutableTreeNode) child.getChildAt(j);
			  
			   String sub = subchild.getUserObject().toString();
			   TestPlan obj = intermediaire.GetSequenceNamed(sub);
				 String val1 = obj.getTextchamp1();
				 String val2 = obj.getTextchamp2();
		     array.add(sub +"-"+val1 +"-"+val2);
			 }
		 }
		return array;  
	}
	
	private void saveTestPlan() {
		// Finishing any open edit first pushes the typed text into the model before it is read.
		if (table.isEditing())
			table.getCellEditor().stopCellEditing();
		// A disabled table means no plan node is selected, so there is nothing to write back.
		if (!table.isEnabled())
			return;

		// Reads model row 0 directly, not the sorted view, so an active filter does not change
		// which row is saved.
		String test_str =table.getModel().getValueAt(0, 0).toString();
		String descrition_str= table.getModel().getValueAt(0, 1).toString();
		String rien_str= table.getModel().getValueAt(0, 2).toString();

		System.out.println(test_str + " "+ descrition_str +" " + rien_str);

		TestPlan obj = intermediaire.GetSequenceNamed(test_str);
		obj.setTextchamp1(descrition_str);
		obj.setTextchamp2(rien_str);
	}

	public void doMouseClicked(final MouseEvent me) {
		// Saves the previously shown node before the row is overwritten, otherwise its edits would
		// be lost.
		saveTestPlan();
	     TreePath TreePathObj = tree.getPathForLocation(me.getX(), me.getY()); // note the y is from top
	    // path can be used in myriad of calls, but I'll just get the string
	    if(TreePathObj!=null)
	    {
	       
	    	Object path[] = TreePathObj.getPath(); 
	    
	    	 String value ="";
	         String s = ""; 
	        
	      
	    	 String str_concate = "";
	    	 for (int i=0;i<path.length;i++)
	    	 {

	    		 // Appends each path element's text plus a colon, so the colon count equals the
	    		 // path depth.
	    		 str_concate =str_concate + path[i]+":" ;
	    		
	    	 }
	    	 
	    	 int nb_occurence = str_concate.length() - str_concate.replace(":", "").length();
	    	 System.out.println("----->  "+ str_concate + " " + nb_occurence );
	    	
	    	 mouse_click = str_concate;
	    	 // Three colons means root, child and grandchild. For example [Plan, Seq1, T1] gives
	    	 // "Plan:Seq1:T1:": the trailing colon is cut, the split gives parts[2] = "T1", and
	    	 // T1's two fields fill the row.
	    	 if (nb_occurence == 3 )
	    	 {
	    		 table.setEnabled(true);
	    		 
	    	  	  String str_tmp =  str_concate.substring(0,str_concate.length()-1);
	    	  	  
	    		 String[] parts = str_tmp.split(":");
	    		 System.out.println(" Selection children "+parts[2]);
	    	
	    		 model.setValueAt(parts[2] ,0, 0);
	    		
	    		 
					 TestPlan obj = intermediaire.GetSequenceNamed(parts[2]);
					 String val1 = obj.getTextchamp1();
					 String val2 = obj.getTextchamp2();
					 
					 model.setValueAt(val1,0, 1);
					 model.setValueAt(val2,0, 2);
					 
					 
						
					
	    		
	    	 }
	    	 else
	    	 {
	    		 // Any other depth blanks the row and disables the table, so the next save does
	    		 // nothing.
	    		 model.setValueAt("" ,0, 0);
	        	model.setValueAt("" ,0, 1);
	        	model.setValueAt("" ,0, 2);
	        	table.setEnabled(false);
	    	 }
	    	   
	          } else {
	          // A click outside any node leaves the table as it was.
	          System.out.println(" Jtree area ");
	     }
	}


	
	
	
	/**
	 * Cancelling the chooser changes nothing. On approval the table is disabled so the shown row
	 * is not saved against the new tree, and the model reloads with the toggled flag.
	 */
	private void loadJtree() {
		 
		JFileChooser chooser = new JFileChooser();
		chooser.setDialogTitle("Choice XML file");
		
		FileNameExtensionFilter filter = new FileNameExtensionFilter("XML file", "xml");
		chooser.setFileFilter(filter);
		int returnVal = chooser.showOpenDialog(this);
		if(returnVal == JFileChooser.APPROVE_OPTION) {
		   File selectedFile = chooser.getSelectedFile();	
		   tree_datas = READ_XML.Tree_ReadXML(selectedFile.getPath());
		   table.setEnabled(false);
		   model_load_datas.load(flag_load_datas,tree_datas,intermediaire);
		    flag_load_datas = !flag_load_datas;
		}
	}
	
	private void saveJtree(TreeModel model){
		
		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setDialogTitle("Specify a file to save");
		fileChooser.setFileFilter(new FileNameExtensionFilter("xml file", "xml"));
		 
		int userSelection = fileChooser.showSaveDialog(this);
		 
		if (userSelection == JFileChooser.APPROVE_OPTION) {
		    // The name is used as typed; the extension filter does not add ".xml".
		    File fileToSave = fileChooser.getSelectedFile();
		    System.out.println("Save as file: " + fileToSave.getAbsolutePath());

		    tmp_tree_datas.clear();
		  tmp_tree_datas = explore_tree(model);
		  WRITE_XML.Tree_WirteXML(tmp_tree_datas,fileToSave.getAbsolutePath());
		}

	}

}
