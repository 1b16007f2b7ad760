/*
 * Runs the Test applet as a browser host would, then works its tree and Tools menu as a user does
 * and checks what shows. init gives the applet a stub with the same fixed code base and document
 * base, calls init, then finds the dataset tree by walking the content pane, takes the root's
 * first child as the model run and menu 1 as Tools. HostTest's @BeforeClass starts the CGI host
 * first, so the applet's reads at init and on each menu click reach it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Container;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Before;

/**
 * Plays the applet host: init through an AppletStub whose code base is the JNLP's, then the real
 * tree and Tools menu.
 */
public class AppletTest extends HostTest {

	private Test applet;
	private JTree tree;
	private DefaultMutableTreeNode run;
	private JMenu tools;

	@Before
	public void init() {
		applet = new Test();
		// Every parameter comes back null and there is no applet context, so the applet runs from
		// its code base alone.
		applet.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return getCodeBase(); }
			public URL getCodeBase() {
				try {
					// The URL constructor throws a checked exception that getCodeBase can't
					// declare, so it is rethrown unchecked.
					return new URL("http://www.cgi-host.example/~modeler/modman/");
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
			public String getParameter(String name) { return null; }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) { }
		});
		applet.init();
		tree = (JTree)find(applet.getContentPane(), JTree.class);
		run = (DefaultMutableTreeNode)((DefaultMutableTreeNode)tree.getModel().getRoot()).getChildAt(0);
		tools = applet.getJMenuBar().getMenu(1);
	}

	/**
	 * Depth first in component order, each child tested before its descendants; null when nothing
	 * matches.
	 */
	static Component find(Container container, Class type) {
		for (Component child : container.getComponents()) {
			if (type.isInstance(child))
				return child;
			Component found = child instanceof Container ? find((Container)child, type) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	private void select(DefaultMutableTreeNode node) {
		tree.setSelectionPath(new TreePath(node.getPath()));
	}

	private Component plotView() {
		// The plot sits in the scroll pane at index 1 of the content pane, and the viewport's view
		// is the current PlotPanel.
		return ((JScrollPane)applet.getContentPane().getComponent(1)).getViewport().getView();
	}

	@org.junit.Test
	public void startShowsTheDatasetTreeAndTheFirstPlot() {
		assertEquals("The Bionome Model Manager", tree.getModel().getRoot().toString());
		assertEquals("Beeler model run ver 1", run.toString());
		// Lookup.dat ends with a blank line, which makes no dataset.
		assertEquals(3, run.getChildCount());
		assertEquals("Soil Water Content", run.getChildAt(0).toString());
		assertEquals("Temperature", run.getChildAt(1).toString());
		assertEquals("Plant Biomass per Plot", run.getChildAt(2).toString());
		// Asks the renderer for what it would draw for the first dataset as an unselected leaf in
		// row 2, to read its tool tip.
		Component cell = tree.getCellRenderer().getTreeCellRendererComponent(tree, run.getChildAt(0), false, false, true, 2, false);
		assertEquals("This is a Dataset.", ((JComponent)cell).getToolTipText());
		// Vector.equals compares element by element, so the single value must be the Integer 5,
		// not 5.0.
		assertEquals(Arrays.asList(5), ((PlotPanel)plotView()).values);
	}

	@org.junit.Test
	public void toolsMenuFollowsTheSelection() {
		assertEquals("Plot", tools.getItem(0).getText());
		assertEquals("View Dataset", tools.getItem(1).getText());
		// Both items start disabled, before any selection.
		assertTrue(!tools.getItem(0).isEnabled() && !tools.getItem(1).isEnabled());
		select((DefaultMutableTreeNode)run.getChildAt(1));
		assertTrue(tools.getItem(0).isEnabled() && tools.getItem(1).isEnabled());
		// The run node is not a dataset, so selecting it disables the items again.
		select(run);
		assertTrue(!tools.getItem(0).isEnabled() && !tools.getItem(1).isEnabled());
	}

	@org.junit.Test
	public void plotShowsTheChosenDatasetAndReplacesThePlotBefore() {
		select((DefaultMutableTreeNode)run.getChildAt(0));
		// doClick fires the item's action as a user's click does.
		tools.getItem(0).doClick();
		PlotPanel first = (PlotPanel)plotView();
		assertEquals(Arrays.asList(42.5, 40.1, 37.8, 35.0, 48.2, 46.9, 44.3, 41.0, 38.7, 36.2), first.values);
		select((DefaultMutableTreeNode)run.getChildAt(1));
		tools.getItem(0).doClick();
		// The view is fetched again because Plot puts a new panel in the viewport.
		assertEquals(Arrays.asList(3.5, 5.0, 8.2, 11.4, 9.9, 13.1, 16.0, 14.2, 18.5, 20.3), ((PlotPanel)plotView()).values);
	}

	@org.junit.Test
	public void viewDatasetShowsTheChosenDatasetsFile() throws Exception {
		dJEditor pane = (dJEditor)find(applet.getContentPane(), dJEditor.class);
		select((DefaultMutableTreeNode)run.getChildAt(2));
		tools.getItem(1).doClick();
		// The editor's text must match the file on disk exactly; the path is relative, so the
		// tests run from the project root.
		assertEquals(Files.readString(Paths.get("stubs/www/~modeler/bionome/modman/biomass.dat")), pane.getText());
		select((DefaultMutableTreeNode)run.getChildAt(0));
		tools.getItem(1).doClick();
		assertEquals(Files.readString(Paths.get("stubs/www/~modeler/bionome/modman/soil_water.dat")), pane.getText());
	}
}
