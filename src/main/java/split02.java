/*
 * Main window: a horizontal split with three buttons on the left and a shared text area on the
 * right. Each click on a button creates and shows a new dialog owned by this frame.
 */
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public class split02 extends JFrame {

	/**
	 * The area is static, so other classes and the tests can reach it without a reference to the
	 * frame, and one area is shared by every frame.
	 */
	public static JTextArea myArea = new JTextArea();

	public split02()
	{
		super("split02");
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setBounds(0, 0, 700, 400);

		JButton btn_test = new JButton("Test definition");
		btn_test.addActionListener(e -> new jdialog011(this, false).setVisible(true));
		JButton btn_progress = new JButton("Progress table");
		btn_progress.addActionListener(e -> new jdialog05(this, false).setVisible(true));
		JButton btn_selection = new JButton("Selection table");
		btn_selection.addActionListener(e -> new jdialog08(this, false).setVisible(true));

		JPanel buttons = new JPanel(new GridLayout(3, 1));
		buttons.add(btn_test);
		buttons.add(btn_progress);
		buttons.add(btn_selection);
		getContentPane().add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, buttons, new JScrollPane(myArea)));
	}

	public static void main(String[] args) {
		// Builds and shows the frame on the event dispatch thread, as Swing requires.
		SwingUtilities.invokeLater(() -> new split02().setVisible(true));
	}
}
