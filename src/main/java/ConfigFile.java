/*
 * Builds a URL string by joining a fixed CGI base address, a dataset directory and a caller-given
 * name; the icon and menu fields are not set here.
 */
import java.util.Vector;

import javax.swing.ImageIcon;

public class ConfigFile {

	protected Vector plotpbmenu;
	protected ImageIcon copy;
	protected ImageIcon cut;
	protected ImageIcon cat;
	protected ImageIcon dog;
    
    String cgiurl = "http://www.cgi-host.example/~modeler/cgi-bin/";
    String path = "../bionome/modman/";

    /**
     * The name is appended as is, and the trailing slash of path separates the two.
     */
    public String getURL(String s) {
        StringBuffer buf = new StringBuffer();
        buf.append(cgiurl);
        buf.append(path);
        buf.append(s);
        return buf.toString();
    }
}
