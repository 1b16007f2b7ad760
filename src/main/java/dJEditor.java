import java.util.Vector;

import javax.swing.JTextArea;

public class dJEditor extends JTextArea {
	
	private Vector vec = new Vector();
	private RunCgi infile;
	private String cgiurl;
	private String dataset;
	private String path;
	private String temp = new String();
	
	/**
	 * Each line read from url is appended with a trailing newline, in place of the text shown before.
	 */
	public void setPage(String url) {
			
		setText("");
		
		infile = new RunCgi();
        infile.ReadIt(url);
        vec = infile.file;
		
		for (int i = 0; i < vec.size(); i++) { 

			temp = vec.elementAt(i).toString();
			temp = temp.trim();
			append(temp + "\n");
			
		}

		setLineWrap(true);
		setWrapStyleWord(true);
	}
}
