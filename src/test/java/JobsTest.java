/*
 * GUI tests that drive the real dialogs: they build windows, click buttons, tree rows and headers
 * with synthetic mouse events, answer modal dialogs from the test thread, and check table values
 * and the text in split02's shared area. Helpers find components depth-first by type or button
 * text and load a fixed XML plan. Every window is disposed after each test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import org.junit.After;
import org.junit.Test;

public class JobsTest {

	/**
	 * Two tests with two subtests each. The tests expect each subtest text to split on dashes into
	 * a name and the values shown in table columns 1 and 2, with S2 and S4 leaving some of them
	 * empty.
	 */
	private static final String PLAN = "<tree><node>T1</node><node>S1-alpha-one</node><node>S2-beta-</node>"
		+ "<node>T2</node><node>S3-gamma-three</node><node>S4--</node></tree>";

	@After
	public void closeWindows() throws Exception {
		// Disposing every window also removes modal dialogs left over from a failed case. The
		// shared area is static, so it must be cleared or one test's log would leak into the next.
		SwingUtilities.invokeAndWait(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
		split02.myArea.setText("");
	}

	@Test
	public void startButtonsOpenTheirDialogs() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			split02 frame = new split02();
			for (String text : new String[] { "Test definition", "Progress table", "Selection table" }) {
				button(frame, text).doClick();
			}
			for (Class<?> type : new Class<?>[] { jdialog011.class, jdialog05.class, jdialog08.class }) {
				assertTrue(Arrays.stream(frame.getOwnedWindows()).anyMatch(w -> type.isInstance(w) && w.isShowing()));
			}
		});
	}

	@Test
	public void progressTableDrawsItsBars() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			JTable table = find(new jdialog05(null, false), JTable.class);
			// prepareRenderer runs column 0's real renderer for row 1, so the check covers the
			// drawn progress bar and not only the model value.
			Component cell = table.prepareRenderer(table.getCellRenderer(1, 0), 1, 0);
			assertEquals(45, ((JProgressBar) cell).getValue());
			assertEquals("java.txt", table.getValueAt(1, 1));
		});
	}

	@Test
	public void headerBoxTicksAndClearsEveryRow() throws Exception {
		jdialog08 dialog = show(new jdialog08(null, false));
		SwingUtilities.invokeAndWait(() -> {
			JTable table = find(dialog, JTable.class);
			JTableHeader header = table.getTableHeader();
			Component renderer = table.getColumnModel().getColumn(0).getHeaderRenderer()
				.getTableCellRendererComponent(table, "", false, false, -1, 0);
			// The click point is the centre of the check box inside the column-0 header renderer.
			// A first press-release-click must tick all three rows, and a second must clear them.
			Rectangle box = find((Container) renderer, JCheckBox.class).getBounds();
			Point p = new Point((int) box.getCenterX(), (int) box.getCenterY());
			for (Boolean expected : new Boolean[] { true, false }) {
				click(header, p, MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED);
				for (int row = 0; row < 3; row++) {
					assertEquals(expected, table.getValueAt(row, 0));
				}
			}
		});
	}

	@Test
	public void loadQuerySaveAndLoadAgainKeepTheTree() throws Exception {
		jdialog011 first = loadedPlan();
		SwingUtilities.invokeAndWait(() -> button(first, "Query").doClick());
		assertEquals(" Tree extraction: \n Node : T1\n Node : S1-alpha-one\n Node : S2-beta-\n Node : T2\n"
			+ " Node : S3-gamma-three\n Node : S4--\n Tree elements : 6\n", split02.myArea.getText());
		File saved = File.createTempFile("saved", ".xml");
		answer(button(first, "Save"), saved.getPath());
		// The saved path is a file, so a path beneath it cannot be written. The save fails, and
		// answer(null) cancels the error message that follows.
		answer(button(first, "Save"), new File(saved.getPath(), "missing.xml").getPath());
		answer(null);

		jdialog011 second = show(new jdialog011(null, false));
		answer(button(second, "Load"), saved.getPath());
		JTree tree = find(second, JTree.class);
		assertEquals(first.explore_tree(find(first, JTree.class).getModel()), second.explore_tree(tree.getModel()));
		// With S1 selected, loading the saved file again is expected to leave one visible row and
		// a Query count of 0.
		SwingUtilities.invokeAndWait(() -> clickNode(find(first, JTree.class), "S1"));
		answer(button(first, "Load"), saved.getPath());
		SwingUtilities.invokeAndWait(() -> {
			assertEquals(1, find(first, JTree.class).getRowCount());
			button(first, "Query").doClick();
		});
		assertTrue(split02.myArea.getText().endsWith(" Tree extraction: \n Tree elements : 0\n"));
	}

	@Test
	public void editsOfSubtestsReachThePlan() throws Exception {
		jdialog011 dialog = loadedPlan();
		SwingUtilities.invokeAndWait(() -> {
			JTree tree = find(dialog, JTree.class);
			JTable table = find(dialog, JTable.class);
			clickNode(tree, "S1");
			assertTrue(table.isEnabled());
			// Column 1 is edited through a text area in a scroll pane and column 2 through a text
			// field; the editors are left open when another node is clicked.
			table.editCellAt(0, 1);
			((JTextArea) ((JScrollPane) table.getEditorComponent()).getViewport().getView()).setText("EDITED");
			clickNode(tree, "S2");
			assertEquals("beta", table.getModel().getValueAt(0, 1));
			table.editCellAt(0, 2);
			((JTextField) table.getEditorComponent()).setText("RIEN");
			button(dialog, "Query").doClick();
			clickNode(tree, "S1");
			assertEquals("EDITED", table.getModel().getValueAt(0, 1));
			clickNode(tree, "T1");
			assertFalse(table.isEnabled());
			assertEquals("", table.getModel().getValueAt(0, 0));
		});
		// Both edited subtests must appear in plan order, with their fields joined by dashes.
		String log = split02.myArea.getText();
		assertTrue(log, log.contains(" Node : S1-EDITED-one\n Node : S2-beta-RIEN\n"));
	}

	@Test
	public void filterHidesTheRowUnlessItMatches() throws Exception {
		jdialog011 dialog = loadedPlan();
		SwingUtilities.invokeAndWait(() -> {
			JTable table = find(dialog, JTable.class);
			JTextField filter = find(dialog, JTextField.class);
			clickNode(find(dialog, JTree.class), "S1");
			filter.setText("al.ha");
			assertEquals(1, table.getRowCount());
			filter.setText("zz");
			assertEquals(0, table.getRowCount());
			filter.setText("");
			assertEquals(1, table.getRowCount());
		});
	}

	@Test
	public void treeMenuAddsTestsAndSubtestsToThePlan() throws Exception {
		jdialog011 dialog = show(new jdialog011(null, false));
		JTree tree = find(dialog, JTree.class);
		// Sets the tree as invoker without showing the popup, so getInvoker in the menu actions
		// returns this tree.
		tree.getComponentPopupMenu().setInvoker(tree);
		AbstractButton addTest = button(tree.getComponentPopupMenu(), "Add test");
		AbstractButton addSubtest = button(tree.getComponentPopupMenu(), "Add subtest");
		answer(addTest, "T1");
		answer(addTest, null);
		// Nothing is selected, so this click asks nothing and adds nothing; it can run
		// synchronously because no modal input opens.
		SwingUtilities.invokeAndWait(addSubtest::doClick);
		// Row 1 should be T1, whose path count of 2 lets Add subtest act; the empty name that
		// follows adds nothing.
		SwingUtilities.invokeAndWait(() -> tree.setSelectionRow(1));
		answer(addSubtest, "S1");
		answer(addSubtest, "");
		SwingUtilities.invokeAndWait(() -> {
			clickNode(tree, "S1");
			JTable table = find(dialog, JTable.class);
			table.editCellAt(0, 2);
			((JTextField) table.getEditorComponent()).setText("new");
			button(dialog, "Query").doClick();
		});
		assertEquals(" Tree extraction: \n Node : T1\n Node : S1--new\n Tree elements : 2\n", split02.myArea.getText());
	}

	private static <T extends Window> T show(T window) throws Exception {
		// Shows the window on the event dispatch thread and waits, so the caller can inspect its
		// components afterwards.
		SwingUtilities.invokeAndWait(() -> window.setVisible(true));
		return window;
	}

	/**
	 * Writes PLAN to a temporary file and loads it through the dialog's Load button and file
	 * chooser.
	 */
	private static jdialog011 loadedPlan() throws Exception {
		File file = File.createTempFile("plan", ".xml");
		file.deleteOnExit();
		Files.writeString(file.toPath(), PLAN);
		jdialog011 dialog = show(new jdialog011(null, false));
		answer(button(dialog, "Load"), file.getPath());
		return dialog;
	}

	/**
	 * Expands rows first, re-reading getRowCount as expansion adds rows so that subtests become
	 * visible. Then it sends one click to the centre of every row whose label equals name. It must
	 * run on the event dispatch thread.
	 */
	private static void clickNode(JTree tree, String name) {
		for (int row = 0; row < tree.getRowCount(); row++) {
			tree.expandRow(row);
		}
		for (int row = 0; row < tree.getRowCount(); row++) {
			if (tree.getPathForRow(row).getLastPathComponent().toString().equals(name)) {
				Rectangle bounds = tree.getRowBounds(row);
				click(tree, new Point((int) bounds.getCenterX(), (int) bounds.getCenterY()), MouseEvent.MOUSE_CLICKED);
			}
		}
	}

	/**
	 * Sends the given event ids in order to the same point, with the left button and a click count
	 * of 1.
	 */
	private static void click(Component target, Point p, int... ids) {
		for (int id : ids) {
			target.dispatchEvent(new MouseEvent(target, id, 0, InputEvent.BUTTON1_DOWN_MASK, p.x, p.y, 1, false, MouseEvent.BUTTON1));
		}
	}

	private static void answer(AbstractButton button, String text) throws Exception {
		// The click is queued rather than waited for, because it opens a modal dialog that blocks
		// until answer(text) closes it.
		SwingUtilities.invokeLater(button::doClick);
		answer(text);
	}

	/**
	 * Polls up to 100 times at 100 ms, about ten seconds, for a showing modal dialog and then
	 * answers it on the event dispatch thread. A file chooser gets text as its selected file and
	 * is approved. An option pane gets text as input and OK, or CANCEL when text is null.
	 */
	private static void answer(String text) throws Exception {
		JDialog modal = null;
		for (int i = 0; modal == null && i < 100; i++) {
			Thread.sleep(100);
			modal = (JDialog) Arrays.stream(Window.getWindows())
				.filter(w -> w instanceof JDialog && ((JDialog) w).isModal() && w.isShowing()).findFirst().orElse(null);
		}
		assertNotNull(modal);
		JDialog dialog = modal;
		SwingUtilities.invokeAndWait(() -> {
			JFileChooser chooser = find(dialog, JFileChooser.class);
			if (chooser != null) {
				chooser.setSelectedFile(new File(text));
				chooser.approveSelection();
			} else {
				JOptionPane pane = find(dialog, JOptionPane.class);
				if (text != null) {
					pane.setInputValue(text);
				}
				// Setting the value closes the pane's dialog; with CANCEL, showInputDialog returns
				// null.
				pane.setValue(text == null ? JOptionPane.CANCEL_OPTION : JOptionPane.OK_OPTION);
			}
		});
		// This empty task waits until the event thread has finished the queued work, including
		// what the button did after the modal dialog returned.
		SwingUtilities.invokeAndWait(() -> { });
	}

	/**
	 * Depth-first search for the first button with exactly this text, or null if there is none. It
	 * also works on popup menus, whose items are buttons.
	 */
	private static AbstractButton button(Container container, String text) {
		for (Component c : container.getComponents()) {
			AbstractButton found = c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())
				? (AbstractButton) c : c instanceof Container ? button((Container) c, text) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Depth-first search for the first descendant of the type, or null if there is none. The
	 * container itself is not tested.
	 */
	private static <T> T find(Container container, Class<T> type) {
		for (Component c : container.getComponents()) {
			T found = type.isInstance(c) ? type.cast(c) : c instanceof Container ? find((Container) c, type) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
