package de.BelvoLix.LobbySystem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;

import org.junit.Before;

import standin.StandInServer;

/**
 * Starts the stand-in server with the plug-in from its plugin.yml in a fresh plugins/ folder and
 * feeds it console lines.
 */
public abstract class ServerTest {

	@Before
	public void start() throws Exception {
		Path plugins = new File("plugins").toPath();
		if (Files.exists(plugins)) {
			Files.walk(plugins).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		}
		StandInServer.start(getClass().getClassLoader());
	}

	/** Runs the console lines and returns what the server printed. */
	protected static String run(String... lines) throws IOException {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			for (String line : lines) {
				StandInServer.handle(line);
			}
		} finally {
			System.setOut(console);
		}
		return out.toString("UTF-8");
	}
}
