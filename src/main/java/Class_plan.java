/*
 * Keeps TestPlan entries in insertion order. GetSequenceNamed returns the first entry whose name
 * equals the given one, or null, and getTreeChild returns the list itself rather than a copy.
 */
import java.util.ArrayList;

class Class_plan {

	private ArrayList<TestPlan> treeChild = new ArrayList<>();

	public void addSequence(TestPlan sequence) {
		treeChild.add(sequence);
	}

	public TestPlan GetSequenceNamed(String name) {
		for (TestPlan sequence : treeChild) {
			if (sequence.getName().equals(name)) {
				return sequence;
			}
		}
		return null;
	}

	public ArrayList<TestPlan> getTreeChild() {
		return treeChild;
	}
}
