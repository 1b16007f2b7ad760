import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Vector;

/**
 * Reads the lines that a URL answers with, such as a model_data.cgi request, into file.
 */
public class RunCgi {

	protected Vector file = new Vector();

	/**
	 * A URL that can't be read is reported on stderr and leaves file empty.
	 */
	public void ReadIt(String url) {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(new URL(url).openStream()));
			String line;
			while ((line = in.readLine()) != null) {
				file.addElement(line);
			}
			in.close();
		} catch (IOException e) {
			System.err.println("RunCgi - couldn't read " + url + ": " + e);
			file.removeAllElements();
		}
	}
}
