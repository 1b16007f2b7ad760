import java.io.IOException;

import org.junit.BeforeClass;

/**
 * Brings up the stand-in CGI host once for all the tests; the JVM reaches it through stubs/hosts.
 */
public abstract class HostTest {

	private static boolean started = false;

	@BeforeClass
	public static void startHost() throws IOException {
		if (!started) {
			CgiHost.main(new String[0]);
			started = true;
		}
	}
}
