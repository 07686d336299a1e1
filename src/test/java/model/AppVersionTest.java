package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The game bundle manager installs a newer bundle when its AppVersion compares greater than the
 * installed one.
 */
public class AppVersionTest {

    @Test
    public void comparesPartsAsNumbersAndCountsPatchOnlyForStageOne() {
        // 2.10 is newer than 2.9 although "10" sorts before "9" as text
        assertTrue(new AppVersion("2.10.0", 1).compareTo(new AppVersion("2.9.7", 1)) > 0);
        assertTrue(new AppVersion("2.9.3", 1).compareTo(new AppVersion("2.9.7", 1)) < 0);
        // with both stages 0 the patch is not looked at
        assertEquals(0, new AppVersion("2.9.3", 0).compareTo(new AppVersion("2.9.7", 0)));
        // one side with stage 1 is enough for the patch to count
        assertTrue(new AppVersion("2.9.3", 0).compareTo(new AppVersion("2.9.7", 1)) < 0);
    }

    @Test
    public void keepsTheNumbersReadBeforeABadPart() {
        AppVersion partial = new AppVersion("3.x.7", 1);
        assertEquals("3.0.0", partial.toVersionString());
        assertEquals(1, partial.stage);

        AppVersion missing = new AppVersion(null, 1);
        assertEquals("0.0.0", missing.toVersionString());
        assertEquals(0, missing.stage);
    }
}
