/*
 * Model manager panel: a single-selection tree of datasets above a read-only text area, split
 * vertically. The constructor fetches the lookup listing through DataStructVec and hangs one leaf
 * per DataStruct under a single run node. Picking a dataset leaf stores it as current_datastruct,
 * builds its data URL and tells the Test applet selected; any other pick tells it deselected. Test
 * later calls getStruct to plot the stored dataset and viewData to load its data URL into the text
 * area.
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeSelectionModel;

public class TreePanel extends JPanel {
    /**
     * Bottom half of the split; viewData replaces its text with the chosen dataset's data.
     */
    private dJEditor textPane;
    private static boolean DEBUG = true;
    private String helpURL;
    /**
     * Set on each dataset pick together with current_datastruct; viewData loads it.
     */
    private String dataURL;
	private ImageIcon dataIcon;
	private Test parent;
	private String cgiurl;
	private String path;
	private String dataset;
	/**
	 * Kept after createNodes; the tree nodes hold the same DataStruct objects it contains.
	 */
	private DataStructVec datastructVec;
	private DataStruct  datastruct;
	/**
	 * Null until a dataset leaf is chosen, and it keeps the last chosen dataset even after a
	 * non-dataset node is picked.
	 */
	private DataStruct  current_datastruct;

    /**
     * applet must be a Test, or the cast below throws ClassCastException.
     */
    public TreePanel (JApplet applet, ImageIcon _icon) {
		dataIcon = _icon;
		
        parent = (Test)applet;
        DefaultMutableTreeNode top = new DefaultMutableTreeNode("The Bionome Model Manager");
        // createNodes runs before the JTree is built, so the tree model already holds every
        // dataset node.
        createNodes(top);

        //Create a tree that allows one selection at a time.
        final JTree tree = new JTree(top);
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

        //Enable tool tips.
        ToolTipManager.sharedInstance().registerComponent(tree);

        //Install the renderer that supplies the tool tips.
        tree.setCellRenderer(new MyRenderer(this,dataIcon));

        tree.addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent e) {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode)tree.getLastSelectedPathComponent();

                // A cleared selection gives null, and nothing changes, so the menu keeps its
                // state.
                if (node == null) return;

                Object nodeInfo = node.getUserObject();
                // Leaves are cast to DataStruct. The run node, a leaf when the lookup gives no rows,
                // is not a dataset.
                if (node.isLeaf() && nodeInfo instanceof DataStruct) {
                    //DataStruct
                    current_datastruct = ((DataStruct)nodeInfo);
                    // For a filename such as run1.dat the query ends in
                    // model=../bionome/modman/run1.dat.
                    dataURL = getURL(current_datastruct.filename);
					parent.updatemenu("selected");
                    if (DEBUG) System.err.println("Must be a leaf node");
                    if (DEBUG) System.err.println("datastruct.filename: "+getURL(current_datastruct.filename));
                } else {
					parent.updatemenu("deselected");
                    if (DEBUG) System.err.println("Must be a non-leaf node");
                }
                // Both branches reach here; for the root and run node this prints their label
                // text.
                if (DEBUG) System.out.println("nodeInfo.toString(): " + nodeInfo.toString());

            }
        });

        //Create the scroll pane and add the JTree to it.
        JScrollPane treeView = new JScrollPane(tree);

        //Create a text viewer below the tree.
		textPane = new dJEditor();
		// Read-only, so the shown data cannot be edited in place.
		textPane.setEditable(false);
		
		
        JScrollPane textView = new JScrollPane(textPane);

        //Add the tree and the text view to a split pane.
        JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
        splitPane.setTopComponent(treeView);
        splitPane.setBottomComponent(textView);
        // Each half keeps at least 100 by 50 pixels as the divider moves; the divider starts 200
        // pixels down in a pane preferring 250 by 400.
        Dimension minimumSize = new Dimension(100, 50);
        textView.setMinimumSize(minimumSize);
        treeView.setMinimumSize(minimumSize);
        splitPane.setDividerLocation(200);
        splitPane.setPreferredSize(new Dimension(250, 400));

        //Add the split pane to this panel.
        add(splitPane,BorderLayout.CENTER);
    }

    /**
     * Builds two levels under top: one fixed run node, then one child per DataStruct in lookup
     * order; with no rows the run node is itself a leaf.
     */
    private void createNodes(DefaultMutableTreeNode top) {
        DefaultMutableTreeNode  node = null;
        DefaultMutableTreeNode  dataset_node = null;
        // The lookup listing is fetched through the same CGI query form as the data files.
        String lup_url = getURL("Lookup.dat");
        datastructVec = new DataStructVec(lup_url);

        node = new DefaultMutableTreeNode("Beeler model run ver 1");
        top.add(node);

        int i = 0;
        while (i<datastructVec.size()) {
            datastruct = (DataStruct)datastructVec.elementAt(i);
            dataset_node = new DefaultMutableTreeNode(datastruct);
            node.add(dataset_node);
            i++;
        }
    }
    
    /**
     * Returns the last picked dataset, which Test uses to build a PlotPanel.
     */
    public DataStruct getStruct() {
        if (DEBUG) System.err.println("TreePanel - "+"current_datastruct.filename="+current_datastruct.filename);
		return current_datastruct;
    }

    /**
     * Joins the base address, the model= parameter, the dataset directory and s, with s appended
     * as is; Lookup.dat ends the query in model=../bionome/modman/Lookup.dat.
     */
    protected String getURL(String s) {
        StringBuffer buf = new StringBuffer();
        buf.append("http://www.cgi-host.example/~modeler/cgi-bin/");
        buf.append("model_data.cgi?model=");
        buf.append("../bionome/modman/");
        buf.append(s);
        String s1 = buf.toString();
        if (DEBUG) System.err.println("getURL - "+"URL="+s1);
        return s1;
    }

	/**
	 * dataURL is only set once a dataset leaf has been chosen.
	 */
	public void viewData() {
		if (DEBUG) System.err.println("viewData");

		textPane.setPage(dataURL);
		
	}

    /** A renderer for the tree cells. */
    private static class MyRenderer extends DefaultTreeCellRenderer {

		private final TreePanel treePanel;
		ImageIcon dataIcon;

        public MyRenderer(TreePanel treePanel, ImageIcon dataIcon) {
            this.treePanel = treePanel;
            this.dataIcon = dataIcon;
        }

        public Component getTreeCellRendererComponent(JTree tree,Object value,boolean sel,
            boolean expanded,boolean leaf,int row,boolean hasFocus) {
            // super sets the node's text and default icon; every node then gets the same tool tip,
            // dataset or not.
            super.getTreeCellRendererComponent(tree,value,sel,expanded,leaf,row,hasFocus);

            setToolTipText("This is a Dataset.");

            return this;
        }

        /**
         * Casts the node's user object to DataStruct, so it suits only dataset leaves; the root
         * and run node hold strings and would throw ClassCastException.
         */
        protected boolean isTutorialBook(Object value) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)value;
            DataStruct nodeInfo = (DataStruct)(node.getUserObject());

            // check whether the title mentions "Tutorial"
            if (nodeInfo.title.indexOf("Tutorial") >= 0) {
                return true;
            } else {
                return false;
            }
        }
    }
}
