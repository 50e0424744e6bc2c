/*
 * Rebuilds a two-level tree under a fixed "Plan" root from a list of strings, and adds a TestPlan
 * per entry to the given Class_plan after clearing that plan's child list. Entries without '-'
 * become top-level nodes; those with '-' attach under the latest one.
 */
import java.util.ArrayList;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

@SuppressWarnings("serial")
class TreeModelPlanObj extends DefaultTreeModel {

	DefaultMutableTreeNode root = null;

	public TreeModelPlanObj() {
		super(new DefaultMutableTreeNode("Plan"));
		root = (DefaultMutableTreeNode)  getRoot();
	}

	public void load(boolean flag_load, ArrayList<String> datas, Class_plan intermediaire) {
		root.removeAllChildren();
		intermediaire.getTreeChild().clear();

		if (flag_load) {
			DefaultMutableTreeNode treeObj = null;
			for (int i = 0; i < datas.size(); i++) {
				boolean has_separator = datas.get(i).contains("-");
				//if the entry is a root test (does not contain the separator)
				if (!has_separator) {
					treeObj = new DefaultMutableTreeNode(datas.get(i));
					root.add(treeObj);
					intermediaire.addSequence(new TestPlan("test", 1, datas.get(i), "", ""));
				} else {
					// Limit -1 keeps trailing empty fields, so "step-a-" splits into step, a and
					// an empty string.
					String[] parts = datas.get(i).split("-", -1);
					treeObj.add(new DefaultMutableTreeNode(parts[0]));
					intermediaire.addSequence(new TestPlan("subtest", 1, parts[0], parts[1], parts[2]));
				}
			}
		}

		// Fired even when flag_load is false, so any view of this model drops the cleared nodes.
		nodeStructureChanged(root);
	}

	public TreeNode getRootNode() {
		return root;
	}
}
