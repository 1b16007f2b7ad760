/*
 * Checks two rules directly against the CGI host that HostTest starts: how DataStructVec splits a
 * lookup line into a DataStruct's fields, and that RunCgi leaves file empty when a URL can't be
 * read.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rules the jobs rest on: the lookup's fields and an unreadable URL.
 */
public class RulesTest extends HostTest {

	/**
	 * model is a path taken relative to the cgi-bin folder, so the file name appended here is read
	 * from the model's data folder.
	 */
	private static final String CGI = "http://www.cgi-host.example/~modeler/cgi-bin/model_data.cgi?model=../bionome/modman/";

	@org.junit.Test
	public void aQuotedTitleIsOneFieldAndTheFieldsAfterItKeepTheirPlaces() {
		DataStructVec lookup = new DataStructVec(CGI + "Lookup.dat");
		DataStruct biomass = (DataStruct)lookup.elementAt(2);
		assertEquals("biomass.dat", biomass.filename);
		assertEquals("Plant Biomass per Plot", biomass.title);
		// Three fields joined with spaces, so a field shifted by the quoted title would show.
		assertEquals("Day days 0:9", biomass.label_x + " " + biomass.units_x + " " + biomass.range_x);
		assertEquals("Biomass g/m2 0:400", biomass.label_y + " " + biomass.units_y + " " + biomass.range_y);
	}

	@org.junit.Test
	public void anUnreadableUrlLeavesFileEmpty() {
		RunCgi missing = new RunCgi();
		missing.ReadIt(CGI + "no_such.dat");
		// The host answers 404, the read throws an IOException, and file is cleared.
		assertTrue(missing.file.isEmpty());
	}
}
