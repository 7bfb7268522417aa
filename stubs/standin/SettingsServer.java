package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

/**
 * Stand-in for the ad settings server: serves a settings file over HTTP on 127.0.0.1, at the port
 * and path of the settings URL; 404 while the file is missing.
 */
public final class SettingsServer {
	/** The settings file kept beside this class, giving every key. */
	public static final File SETTINGS = new File("stubs/standin/settings.json");

	private final HttpServer server;

	public SettingsServer(String settingsUrl, File settings) throws IOException {
		URI uri = URI.create(settingsUrl);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort()), 0);
		server.createContext(uri.getPath(), exchange -> {
			boolean found = settings.isFile();
			byte[] body = found ? Files.readAllBytes(settings.toPath()) : new byte[0];
			exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	public void stop() {
		server.stop(0);
	}
}
