/**
 * Plain holder for one lookup row's nine text fields, each starting empty; toString gives the
 * title, so a tree node holding one shows its title.
 */
public class DataStruct {

	protected String filename = new String();
	protected String plot_type = new String();
	protected String title = new String();
	protected String label_x = new String();
	protected String units_x = new String();
	protected String range_x = new String();
	protected String label_y = new String();
	protected String units_y = new String();
	protected String range_y = new String();

	public String toString() {
		return title;
	}
}
