/*
 * Popup menu for a test-plan tree. One item adds a test under the root, and the other adds a
 * subtest under the selected test. Each addition asks for a name, inserts the node into the tree
 * model, expands the parent and records a TestPlan in the shared Class_plan.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class JTreePopupMenu extends JPopupMenu {

	private Class_plan intermediaire;

	public JTreePopupMenu(Class_plan intermediaire, String mouse_click)
	{
		this.intermediaire = intermediaire;

		JMenuItem item_test = new JMenuItem("Add test");
		item_test.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent e) {
				// getInvoker is the component the menu was attached to; it must be a JTree or the
				// cast fails.
				JTree tree = (JTree) getInvoker();
				addNode(tree, (DefaultMutableTreeNode) tree.getModel().getRoot(), "test");
			}
		});
		add(item_test);

		JMenuItem item_subtest = new JMenuItem("Add subtest");
		item_subtest.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent e) {
				JTree tree = (JTree) getInvoker();
				TreePath path = tree.getSelectionPath();
				// A path count of 2 means the root plus one child, so subtests go only under
				// tests; with no selection nothing is asked or added.
				if (path != null && path.getPathCount() == 2) {
					addNode(tree, (DefaultMutableTreeNode) path.getLastPathComponent(), "subtest");
				}
			}
		});
		add(item_subtest);
	}

	private void addNode(JTree tree, DefaultMutableTreeNode parent, String type) {
		String name = JOptionPane.showInputDialog(tree, "Name of the " + type);
		// Cancel gives null and an empty answer gives an empty string, and both leave the tree and
		// the plan unchanged.
		if (name == null || name.isEmpty()) {
			return;
		}
		((DefaultTreeModel) tree.getModel()).insertNodeInto(new DefaultMutableTreeNode(name), parent, parent.getChildCount());
		tree.expandPath(new TreePath(parent.getPath()));
		intermediaire.addSequence(new TestPlan(type, 1, name, "", ""));
	}
}
