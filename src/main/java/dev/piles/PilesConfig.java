/*
 * Holds the settle delay in ticks, loaded once as the class initialises, so settleTicks only
 * returns that cached value and a changed file takes effect only in a new run.
 */
package dev.piles;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

// Read once from config/piles.properties in the game directory, the working directory.
public final class PilesConfig {
    private static final int SETTLE_TICKS = load();
    private PilesConfig() {}

    public static int settleTicks() { return SETTLE_TICKS; }

    private static int load() {
        Properties properties = new Properties();
        // A missing or unreadable file is caught and leaves the properties empty.
        try (Reader reader = Files.newBufferedReader(Path.of("config", "piles.properties"))) { properties.load(reader); } catch (IOException missing) {}
        // Without the key the default 40 applies; a value parseInt rejects throws during class
        // initialisation, so the class fails to load.
        return Integer.parseInt(properties.getProperty("settleTicks", "40"));
    }
}
