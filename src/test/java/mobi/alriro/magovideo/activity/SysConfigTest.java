/*
 * Checks the settings that depend on screen width by switching Robolectric qualifiers and reading
 * SysConfig and RightVideoApplication.
 */
package mobi.alriro.magovideo.activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import mobi.alriro.magovideo.application.RightVideoApplication;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SysConfigTest {

    @Test
    public void imageQualityBandsAndMinScreen() {
        // Each row holds width, expected quality and min-screen flag: 480 gives quality 480 and a
        // min screen, 481 to 540 give 540, and 541 gives 800.
        int[][] widthQualityMin = {{480, 480, 1}, {481, 540, 0}, {540, 540, 0}, {541, 800, 0}};
        for (int[] screen : widthQualityMin) {
            // At mdpi one dp is one pixel, so the width in dp is the width PhoneWidth reports.
            RuntimeEnvironment.setQualifiers("w" + screen[0] + "dp-h900dp-mdpi");
            assertEquals(screen[0], RightVideoApplication.PhoneWidth());
            assertEquals(screen[1], SysConfig.getImageQuality());
            assertEquals(screen[2] == 1, SysConfig.isMinScreen());
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void hwScaleOfFullHdScreen() {
        // At xxhdpi, with a factor of 3, 360 x 640 dp is 1080 x 1920 px; HWScale is height over
        // width, 1.777...
        assertEquals(1080, RightVideoApplication.PhoneWidth());
        assertEquals(1920 / 1080f, RightVideoApplication.HWScale(), 0.0001f);
    }
}
