/*
 * Draws a dataset's values as dots joined by a line inside a box set in by fixed margins, with the
 * title, axis labels and the two ends of each axis range. The DataStruct constructor reads the
 * dataset's file through RunCgi at the URL ConfigFile gives, keeps only the lines that parse as
 * numbers and hands them to update, which stores them and asks Swing to repaint. paintComponent
 * then reads values and datastruct together, and update can be called again to replace what is
 * drawn.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Plots a vector of numbers as a line, with the title and labelled axes of its dataset.
 */
public class PlotPanel extends JPanel {

	/**
	 * Each element must be a Number, since paintComponent casts every element to Number.
	 */
	protected Vector values = new Vector();
	private DataStruct datastruct = new DataStruct();

	public PlotPanel() {
		setPreferredSize(new Dimension(450, 350));
		setBackground(Color.white);
	}

	/**
	 * Reads the dataset's file; each line that is a number is one value, other lines are headings.
	 */
	public PlotPanel(DataStruct ds) {
		// this() sets the size and background before the dataset's file is read.
		this();
		datastruct = ds;
		RunCgi infile = new RunCgi();
		infile.ReadIt(new ConfigFile().getURL(ds.filename));
		Vector vec = new Vector();
		for (int i = 0; i < infile.file.size(); i++) {
			try {
				vec.addElement(Double.valueOf(infile.file.elementAt(i).toString().trim()));
			} catch (NumberFormatException e) {
				// a heading
			}
		}
		update(vec);
	}

	public void update(Vector vec) {
		values = vec;
		repaint();
	}

	/**
	 * A range is written "min:max"; where none is given, min and max are used.
	 */
	private double[] range(String r, double min, double max) {
		// The range splits at the first colon, so "0:400" gives {0, 400}; text on either side that
		// isn't a number throws NumberFormatException while painting.
		int i = r.indexOf(':');
		if (i < 0)
			return new double[] {min, max};
		return new double[] {Double.parseDouble(r.substring(0, i)), Double.parseDouble(r.substring(i + 1))};
	}

	private String label(String label, String units) {
		// An empty label draws nothing rather than a bare " (units)".
		return label.length() == 0 ? "" : label + " (" + units + ")";
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		int n = values.size();
		int left = 60, right = getWidth() - 30, top = 40, bottom = getHeight() - 50;
		double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
		for (int i = 0; i < n; i++) {
			double v = ((Number)values.elementAt(i)).doubleValue();
			min = Math.min(min, v);
			max = Math.max(max, v);
		}
		// Without a range the x ends are the value indices, so 10 values label 0 and 9; rx only
		// labels the axis and doesn't move any dot.
		double[] rx = range(datastruct.range_x, 0, n - 1);
		double[] ry = range(datastruct.range_y, min, max);
		// Flat data would make the divide below be by zero, so it is widened by one each way: all
		// values 5 plot at mid-height between 4 and 6.
		if (ry[1] == ry[0]) {
			ry[0] -= 1;
			ry[1] += 1;
		}

		g.setColor(Color.black);
		g.drawString(datastruct.title, (left + right) / 2 - 50, 20);
		g.drawLine(left, bottom, right, bottom);
		g.drawLine(left, top, left, bottom);
		g.drawString(label(datastruct.label_x, datastruct.units_x), (left + right) / 2 - 30, bottom + 35);
		g.drawString(label(datastruct.label_y, datastruct.units_y), 5, top - 10);
		g.drawString("" + rx[0], left, bottom + 15);
		g.drawString("" + rx[1], right - 20, bottom + 15);
		g.drawString("" + ry[0], 5, bottom);
		g.drawString("" + ry[1], 5, top + 10);

		g.setColor(Color.blue);
		int[] xs = new int[n];
		int[] ys = new int[n];
		for (int i = 0; i < n; i++) {
			double v = ((Number)values.elementAt(i)).doubleValue();
			// Multiplying before the integer divide keeps rounding small: at width 450, right is
			// 420, and 10 values put dot 1 at 60 + 360 / 9 = 100; a lone value is centred.
			xs[i] = n > 1 ? left + i * (right - left) / (n - 1) : (left + right) / 2;
			// ry[0] maps to bottom and ry[1] to top: at height 350 (bottom 300, top 40) with range
			// 0:400, the value 100 lands at 300 - 65 = 235, and values outside the range fall
			// outside the box.
			ys[i] = bottom - (int)((v - ry[0]) / (ry[1] - ry[0]) * (bottom - top));
			g.fillOval(xs[i] - 2, ys[i] - 2, 5, 5);
		}
		g.drawPolyline(xs, ys, n);
	}
}
