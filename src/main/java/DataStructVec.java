/*
 * Fetches a lookup listing through RunCgi and turns each data line into a DataStruct, collecting
 * them as this vector's own elements. The constructor must run readLookup before createStructs,
 * which reads the lines readLookup stores in vec. Fields are split on spaces, and double-quoted
 * text stays one field.
 */
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

public class DataStructVec extends Vector {

	protected DataStruct datastruct;
	private String temp;
	private Vector vec;
	private Vector temp_vec;
	private RunCgi infile;
	private static boolean DEBUG = true;
	private String token;
	private String new_delimiter = null;
	private boolean look_for_matching_quote = false;

	public DataStructVec(String lup_url) {
		temp_vec = new Vector();
		readLookup(lup_url);
		createStructs();
	}

	public void createStructs() {
		for (int i = 2; i < vec.size(); i++) { // skip first 2 lines

			temp = vec.elementAt(i).toString();
			temp = temp.trim();

			if (DEBUG)
				System.err.println("DataStructVec - " + temp);

			// temp_vec is shared by every line, so it is emptied before each line's fields are
			// gathered.
			temp_vec.removeAllElements();

			// break data into 9 fields; quoted text forms a single field

			StringTokenizer temp_tokens = new StringTokenizer(temp," \"", true);  

			new_delimiter = null; // first token
			look_for_matching_quote = false;

			try {
				while (temp_tokens.hasMoreTokens()) {
				// An opening quote switches the tokenizer to quote-only delimiters, so the next
				// token is the whole quoted text, spaces included; the closing quote restores the
				// space-and-quote set, since nextToken(String) keeps its set for later calls. For
				// example, a "b c" d yields the fields a, b c and d.
				if (null != new_delimiter) {
						token = temp_tokens.nextToken(new_delimiter);
						new_delimiter = null;
					} else {
						token = temp_tokens.nextToken();
					}

					if (token.equals(" ")) {
						continue;
					} else if (token.equals("\"")) {
						if (look_for_matching_quote) {
							new_delimiter = " \"";
							look_for_matching_quote = false;
						} else {
							new_delimiter = "\"";
							look_for_matching_quote = true;
						}
						continue;
					} else {
						System.err.println(token);
						temp_vec.addElement(token);
					}
				}
			} catch (NoSuchElementException e) {
				// Fields gathered before the exception are kept, and the line still goes on to the
				// nine-field check below.
				e.printStackTrace();
			}

			// A line with fewer than nine fields, a blank one too, is skipped.
			if (temp_vec.size() < 9)
				continue;

			// assign tokens to data struct
			datastruct = new DataStruct();

			// Fields past the ninth are ignored.
			datastruct.filename = temp_vec.elementAt(0).toString();
			datastruct.plot_type = temp_vec.elementAt(1).toString();
			datastruct.title = temp_vec.elementAt(2).toString();
			datastruct.label_x = temp_vec.elementAt(3).toString();
			datastruct.units_x = temp_vec.elementAt(4).toString();
			datastruct.range_x = temp_vec.elementAt(5).toString();
			datastruct.label_y = temp_vec.elementAt(6).toString();
			datastruct.units_y = temp_vec.elementAt(7).toString();
			datastruct.range_y = temp_vec.elementAt(8).toString();

			addElement(datastruct);
		}

	}

	/**
	 * vec becomes the file vector of a new RunCgi after ReadIt(url).
	 */
	public void readLookup(String url) {
		infile = new RunCgi();
		infile.ReadIt(url);
		vec = infile.file;
	}
}
