import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * A menu whose items hand their labels back to the applet. The items are usable only while a
 * dataset is selected, so they start unusable.
 */
public class SelfModifyingMenu extends JMenu implements ActionListener {

	private Test applet;

	/**
	 * items holds the applet followed by the item labels.
	 */
	public SelfModifyingMenu(Vector items, String title) {
		super(title);
		applet = (Test)items.elementAt(0);
		for (int i = 1; i < items.size(); i++) {
			JMenuItem item = new JMenuItem(items.elementAt(i).toString());
			item.addActionListener(this);
			item.setEnabled(false);
			add(item);
		}
	}

	public void actionPerformed(ActionEvent e) {
		applet.menuActionItem(e.getActionCommand());
	}

	/**
	 * s is "selected" to make the items usable, or "deselected" to make them unusable.
	 */
	public void update(String s) {
		for (int i = 0; i < getItemCount(); i++) {
			getItem(i).setEnabled(s.equals("selected"));
		}
	}
}
