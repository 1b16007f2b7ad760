/*
 * Stand-in for www.cgi-host.example, the web host that holds the applet and the model's data, which
 * can't be had here. Run it from the project's root, as root for port 80: java stubs/CgiHost.java
 * It serves files by URL path from stubs/www/, then from target/www/ (the applet as the build installs
 * it), resolving ".." as a web server does. .../cgi-bin/model_data.cgi?model=REL answers with the file
 * REL taken relative to that cgi-bin folder. A missing file is a 404.
 */
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class CgiHost {

	private static final String[] ROOTS = {"stubs/www", "target/www"};

	public static void main(String[] args) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
		server.createContext("/", CgiHost::serve);
		server.start();
	}

	private static void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getRawPath();
		String query = exchange.getRequestURI().getRawQuery();
		if (path.endsWith("/cgi-bin/model_data.cgi") && query != null && query.startsWith("model=")) {
			path = path.substring(0, path.lastIndexOf('/') + 1) + query.substring("model=".length());
		}
		path = URI.create(path).normalize().getPath();
		for (String root : ROOTS) {
			Path file = Paths.get(root, path).normalize();
			if (file.startsWith(root) && Files.isRegularFile(file)) {
				byte[] body = Files.readAllBytes(file);
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
				return;
			}
		}
		exchange.sendResponseHeaders(404, -1);
		exchange.close();
	}
}
