/*
 * Launches the ChestLie mod through the stub launcher with a fresh config and checks the exact
 * line the stub server prints after each of thirteen right clicks.
 */
package me.kall.chestlie;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import me.kall.duplicationless.config.JsonConfig;

import net.minecraft.launchwrapper.Launch;

import org.junit.Test;

public class ChestLieTest {

    @Test
    public void buriedChestLiesUntilItsPearlLands() throws Exception {
        // Otherwise a file left by an earlier run could override the 1.0 chance.
        Files.deleteIfExists(Path.of("config", "chestlie.json"));
        JsonConfig.create("chestlie", "1").put("ChestLieChance", 1.0).initialize();
        final var expected = new ArrayList<String>();
        for (int click = 1; click <= 12; click++) {
            // Frozen while the pearl falls from y 74; it lands on the eleventh tick, the chest is cleared and lies again.
            expected.add("FAIL smoke=" + 40 * click + " pearls=" + (click == 11 ? 0 : 1) + " y=" + (click < 11 ? 0.0 : 64.0));
        }
        expected.add("PASS smoke=480 pearls=1 y=64.0");
        final var out = new ByteArrayOutputStream();
        final var console = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            // After the mod class the arguments are x y z triples; the twelve identical triples
            // hit one chest, since ServerLevel keeps the first chest put at a position.
            Launch.main(("me.kall.chestlie.ChestLie" + " 3 40 -7".repeat(12) + " 3 70 -7").split(" "));
        } finally {
            System.setOut(console);
        }
        assertEquals(expected, out.toString().lines().toList());
    }
}
