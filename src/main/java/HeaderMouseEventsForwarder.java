/*
 * Relays mouse events from a table header to a button drawn inside one header cell, so the
 * button's model reacts as if it were clicked directly. Each handler returns early unless the
 * source is a JTableHeader and the point lies over a column. It then copies the event with the
 * button as its source and the coordinates shifted by the button's origin, and hands it to a
 * BasicButtonListener tied to that button. The press, release, click and exit handlers also
 * require the column's model index to equal the one given at construction.
 */
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractButton;
import javax.swing.plaf.basic.BasicButtonListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

class HeaderMouseEventsForwarder implements MouseListener {

  private final BasicButtonListener buttonListener;
  private final AbstractButton button;
  /**
   * A model index, not a view index, so the match still holds after columns are dragged into a new
   * order.
   */
  private final int columnIndex;

  public HeaderMouseEventsForwarder(AbstractButton button, int columnIndex) {
    // The listener drives the button's model (pressed, armed, rollover) from the events given to
    // it, not from the button's own mouse input.
    this.buttonListener = new BasicButtonListener(button);
    this.button = button;
    this.columnIndex = columnIndex;
  }

  public void mouseClicked(MouseEvent e) {

    if (!(e.getSource() instanceof JTableHeader)) {
      return;
    }

    JTableHeader h = (JTableHeader) e.getSource();
    TableColumnModel columnModel = h.getColumnModel();
    // columnAtPoint returns -1 when the point lies beyond the last column, so nothing is forwarded
    // there.
    int viewColumn = h.columnAtPoint(e.getPoint());
    if (viewColumn == -1) {
      return;
    }
    int modelColumnIndex = columnModel.getColumn(viewColumn).getModelIndex();
    if (modelColumnIndex != columnIndex) {
      return;
    }

    // Example: a click at (45, 10) with the button at (39, 1) is forwarded as (6, 9) in the
    // button's own space.
    MouseEvent newMouseEvent = new MouseEvent(button, e.getID(), e.getWhen(), e.getModifiers(),
      e.getX() - button.getX(), e.getY() - button.getY(), e.getClickCount(), 
      e.isPopupTrigger());
    buttonListener.mouseClicked(newMouseEvent);
  }

  @Override
  public void mousePressed(MouseEvent e) {

    if (!(e.getSource() instanceof JTableHeader)) {
      return;
    }

    JTableHeader h = (JTableHeader) e.getSource();
    TableColumnModel columnModel = h.getColumnModel();
    int viewColumn = h.columnAtPoint(e.getPoint());
    if (viewColumn == -1) {
      return;
    }
    int modelColumnIndex = columnModel.getColumn(viewColumn).getModelIndex();
    if (modelColumnIndex != columnIndex) {
      return;
    }

    MouseEvent newMouseEvent = new MouseEvent(button, e.getID(), e.getWhen(), 
      e.getModifiers(), e.getX() - button.getX(), e.getY() - button.getY(), 
      e.getClickCount(), e.isPopupTrigger());
    // A button model fires when it is released while pressed and armed, so both this press and the
    // later release must be forwarded, and a press in another column leaves nothing pressed.
    buttonListener.mousePressed(newMouseEvent);
  }

  public void mouseReleased(MouseEvent e) {

    if (!(e.getSource() instanceof JTableHeader)) {
      return;
    }

    JTableHeader h = (JTableHeader) e.getSource();
    TableColumnModel columnModel = h.getColumnModel();
    int viewColumn = h.columnAtPoint(e.getPoint());
    if (viewColumn == -1) {
      return;
    }
    int modelColumnIndex = columnModel.getColumn(viewColumn).getModelIndex();
    if (modelColumnIndex != columnIndex) {
      return;
    }

    MouseEvent newMouseEvent = new MouseEvent(button, e.getID(), e.getWhen(), 
      e.getModifiers(), e.getX() - button.getX(), e.getY() - button.getY(), 
      e.getClickCount(), e.isPopupTrigger());
    buttonListener.mouseReleased(newMouseEvent);
  }

  public void mouseEntered(MouseEvent e) {

    if (!(e.getSource() instanceof JTableHeader)) {
      return;
    }

    JTableHeader h = (JTableHeader) e.getSource();
    TableColumnModel columnModel = h.getColumnModel();
    int viewColumn = h.columnAtPoint(e.getPoint());
    if (viewColumn == -1) {
      return;
    }
    columnModel.getColumn(viewColumn).getModelIndex();

    MouseEvent newMouseEvent = new MouseEvent(button, e.getID(), e.getWhen(), 
      e.getModifiers(), e.getX() - button.getX(), e.getY() - button.getY(), 
      e.getClickCount(), e.isPopupTrigger());
    buttonListener.mouseEntered(newMouseEvent);
  }

  public void mouseExited(MouseEvent e) {

    if (!(e.getSource() instanceof JTableHeader)) {
      return;
    }

    JTableHeader h = (JTableHeader) e.getSource();
    TableColumnModel columnModel = h.getColumnModel();
    int viewColumn = h.columnAtPoint(e.getPoint());
    if (viewColumn == -1) {
      return;
    }
    int modelColumnIndex = columnModel.getColumn(viewColumn).getModelIndex();
    if (modelColumnIndex != columnIndex) {
      return;
    }

    // the exit event is placed at the button's centre
    MouseEvent newMouseEvent = new MouseEvent(button, e.getID(), e.getWhen(), 
      e.getModifiers(), button.getX() + button.getWidth() / 2, 
      button.getY() + button.getHeight() / 2, e.getClickCount(), 
      e.isPopupTrigger());
    buttonListener.mouseExited(newMouseEvent);
  }
}
