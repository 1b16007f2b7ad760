/*
 * Applet that shows a dataset tree on the left and a plot area in the centre, with a Tools menu
 * holding Plot and View Dataset. init builds the menus, loads the node icon from the code base,
 * then creates the TreePanel and a starting PlotPanel. menuActionItem acts on the two item labels:
 * Plot shows a new PlotPanel for the tree's chosen dataset, and View Dataset has the tree load
 * that dataset's data as text. The tree reports selection changes back through updatemenu.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class Test extends JApplet {

    private SelfModifyingMenu toolsMenu;
    private Vector list;
    private TreePanel treePanel;
    private ImageIcon icon;
    protected String iconFilename = "images/middle.gif";
    private static boolean DEBUG = true;
    private PlotPanel ppanel;
    /**
     * Only gates a one-time log message on the first Plot.
     */
    private boolean plotted = false;
    private Container contentPane;
    private JScrollPane plotScrollPane;
    private JPanel plotpanel;


    private JMenu createFileMenu() {
        JMenu menu = new JMenu("File");
        JMenu child = new JMenu("Help");
        return menu;
    }


    public void createMenus(JMenuBar menuBar) {
        menuBar.add(createFileMenu());
        Vector newStuff = new Vector();
        // The vector holds this applet first, then the item labels; menuActionItem compares
        // against these same strings, so a renamed item must be renamed there too.
        newStuff.addElement(this);
        newStuff.addElement("Plot");
        newStuff.addElement("View Dataset");
        toolsMenu = new SelfModifyingMenu(newStuff,"Tools");
        menuBar.add(toolsMenu);
    }

    //Resolves a path against the applet's code base.
    protected URL getURL(String s) {
        // Logs to stderr and returns null when the name cannot form a URL against the code base.
        URL url = getCodeBase();
        URL u = null;

        try {
               u = new URL(url,s);
        } catch (MalformedURLException e){
              System.err.println("Couldn't create image: " +
                   "badly specified URL");
              return null;
        }
    return u;
    }


    /**
     * Menus are built before the tree, and treePanel must exist before any menu action calls into
     * it.
     */
    public void init() {
        JMenuBar menuBar = new JMenuBar();
        list = new Vector();
        //Create the menus.
        createMenus(menuBar);
        setJMenuBar(menuBar);
        JScrollPane treePane;
        // put this into a container
        contentPane = getContentPane();

        URL url = getURL(iconFilename);
        icon = new ImageIcon(url,"a splat");
        // TreePanel fetches the lookup listing in its constructor, so the datasets are read during
        // init.
        treePanel = new TreePanel(this,icon);
        treePane = new JScrollPane(treePanel);

        treePane.setBorder(BorderFactory.createTitledBorder("Model Manager"));
        PlotPanel plotPanel = new PlotPanel();
        list.addElement(new Integer(5));
        plotPanel.update(list);
        plotScrollPane = new JScrollPane(plotPanel);
        contentPane.setLayout(new BorderLayout());
        contentPane.add(treePane, BorderLayout.WEST);
        contentPane.add(plotScrollPane, BorderLayout.CENTER);
    }

    public void menuActionItem(String s){
        if (DEBUG) System.err.println("in updateMenu "+s);

        if (s.equals("Plot")) {

            System.err.println("menuActionItem="+s);

            // getStruct returns the last dataset leaf chosen in the tree, and the new PlotPanel is
            // built from it.
            ppanel = new PlotPanel(treePanel.getStruct());

            // Each Plot shows its panel in the scroll pane's viewport, replacing the one before.
            if (!plotted) {
                System.err.println("removing all previous instances of plot");
                plotted = true;
            }
            ppanel.validate();
            ppanel.repaint();

            // setViewportView swaps out whatever panel was shown before; validate and repaint then
            // lay out and redraw the pane.
            plotScrollPane.setViewportView(ppanel);

            plotScrollPane.validate();
            plotScrollPane.repaint();
            repaint();

        }
         // A plain if rather than else-if, but the labels differ, so at most one branch runs per
         // call.
         if (s.equals("View Dataset")) {

            System.err.println("menuActionItem="+s);

			treePanel.viewData();

        }
    }

    /**
     * Passes the selected or deselected word from TreePanel on to the Tools menu's update.
     */
    public void updatemenu(String s) {
        toolsMenu.update(s);
    }
}
