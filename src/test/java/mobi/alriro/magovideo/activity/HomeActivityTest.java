/*
 * Drives the home screen under Robolectric with native graphics and checks what application
 * startup and the home activity set up. This covers the shared statics, a background built from a
 * tile, fonts, a timed overlay, bitmaps released on stop and loaded again on start, the tiles'
 * launches and logged clicks, the recommendation dialog, the permission request and the music
 * copied on resume. Most tests grant the two permissions in start(). answerPermissions instead
 * lets the request through and feeds back a result. resetChinaMode clears the static flag, which
 * is true under the zh locale, so it cannot leak into later tests.
 */
package mobi.alriro.magovideo.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import mobi.alriro.ffplayerlib.player.AppContext;
import mobi.alriro.lib.bitmap.BitmapUtil;
import mobi.alriro.ffplayerlib.resource.MusicRes;
import mobi.alriro.magovideo.R;
import mobi.alriro.magovideo.application.RightVideoApplication;
import mobi.alriro.magovideo.resources.MusicManager;
import mobi.alriro.magovideo.widgets.RecommendDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels, and the fake bold flag that legacy Paint drops
public class HomeActivityTest {
    /**
     * The order matters: answerPermissions compares the requested names with this array element by
     * element.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WAKE_LOCK, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Views expected to hold a bitmap after setup; each bitmap must be released on stop and
     * replaced on start.
     */
    private static final int[] IMAGES = {R.id.img_home_bj, R.id.logo_img, R.id.img_home_video, R.id.img_home_pic, R.id.img_home_mycollage_ad};
    /**
     * Text views expected to use the app's shared typeface and, under zh, fake bold.
     */
    private static final int[] TEXTS = {R.id.txt_home_video, R.id.txt_home_video_describe, R.id.txt_home_gallery,
            R.id.txt_home_gallery_describe, R.id.txt_home_mycollage_ad, R.id.txt_home_mycollage_ad_describe};

    @After
    public void resetChinaMode() {
        // SysConfig.isChina is static and outlives the activity, so it is reset after each test.
        SysConfig.isChina = false;
    }

    private ActivityController<HomeActivity> start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        return Robolectric.buildActivity(HomeActivity.class).setup();
    }

    /**
     * Returns null for an ImageView without a drawable. A drawable of another kind fails the cast
     * instead.
     */
    private static Bitmap bitmapOf(Activity activity, int id) {
        BitmapDrawable drawable = (BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable();
        return drawable == null ? null : drawable.getBitmap();
    }

    @Test
    public void startsApplicationThenHomeScreen() {
        RightVideoApplication application = (RightVideoApplication) RuntimeEnvironment.getApplication();
        // Application startup is expected to publish itself in both statics before any activity
        // starts.
        assertSame(application, RightVideoApplication.context);
        assertSame(application, AppContext.context);
        assertEquals("MagoVideo", AppContext.save_folder_name);
        assertNotNull(RightVideoApplication.TextFont);
        assertTrue(RightVideoApplication.isLowPhone); // the default screen is 320 px wide
        assertFalse(SysConfig.isChina);

        ActivityController<HomeActivity> controller = start();
        HomeActivity home = controller.get();
        Bitmap background = bitmapOf(home, R.id.img_home_bj);
        // The test expects a 400 px wide background even though the default screen is 320 px wide.
        assertEquals(400, background.getWidth());
        assertEquals(587, background.getHeight()); // 400 x 470 / 320
        Bitmap tile = BitmapUtil.getImageFromAssetsFile(home.getResources(), "home/img_home_bj.webp");
        // Compares the background's last pixel with the first pixel of the asset tile it is built
        // from.
        assertEquals(tile.getPixel(0, 0), background.getPixel(399, 586));
        for (int id : TEXTS) {
            assertSame(RightVideoApplication.TextFont, ((TextView) home.findViewById(id)).getTypeface());
        }
        View overlay = home.findViewById(R.id.xiaomi_layout);
        // The overlay must still show at 1.9 s and be gone by 2.1 s, which pins its hide delay
        // between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(View.VISIBLE, overlay.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, overlay.getVisibility());

        Bitmap[] shown = new Bitmap[IMAGES.length];
        for (int i = 0; i < IMAGES.length; i++) {
            shown[i] = bitmapOf(home, IMAGES[i]);
            assertNotNull(shown[i]);
        }
        // Pause and stop must recycle each shown bitmap and remove it from its view.
        controller.pause().stop();
        for (int i = 0; i < IMAGES.length; i++) {
            assertTrue(shown[i].isRecycled());
            assertNull(bitmapOf(home, IMAGES[i]));
        }
        // start() alone, without resume, must load fresh bitmaps into every view.
        controller.start();
        for (int id : IMAGES) {
            assertFalse(bitmapOf(home, id).isRecycled());
        }
    }

    @Test
    @Config(qualifiers = "zh")
    public void chinaModeBoldsTextsAndHidesCollageTile() {
        // The zh qualifier must make the flag true before any activity starts.
        assertTrue(SysConfig.isChina);
        HomeActivity home = start().get();
        for (int id : TEXTS) {
            assertTrue(((TextView) home.findViewById(id)).getPaint().isFakeBoldText());
        }
        // Under zh the collage tile's layout is removed, not just hidden.
        assertEquals(View.GONE, home.findViewById(R.id.btn_home_collagead_layout).getVisibility());
    }

    /**
     * Starts the home screen, clicks a tile, and checks the class of the activity it started and
     * the first message under the log tag, which names the button.
     */
    private void assertTileOpens(int tile, Class<?> gallery, String button) {
        HomeActivity home = start().get();
        home.findViewById(tile).performClick();
        assertEquals(gallery.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("home {button =" + button + "}", ShadowLog.getLogsForTag("Answers").get(0).msg);
    }

    @Test
    public void videoTileOpensVideoGallery() {
        assertTileOpens(R.id.btn_img_home_video_bg, GalleryVideoActivity.class, "video");
    }

    @Test
    public void photoTileOpensPhotoGallery() {
        assertTileOpens(R.id.btn_img_home_pic_bg, GalleryPicActivity.class, "photo");
    }

    @Test
    public void collageTileOpensInstalledApp() {
        // With a package of that name installed, the tile must launch its activity directly and
        // show no dialog.
        PackageInfo info = new PackageInfo();
        info.packageName = "mobi.alriro.mycollage";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        HomeActivity home = start().get();
        home.findViewById(R.id.btn_img_home_mycollage_ad_bg).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("mobi.alriro.mycollage.activity.HomeActivity", intent.getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void collageTileRecommendsAppThatIsMissing() {
        // Without the package, the tile shows the dialog and starts nothing until the dialog's
        // button is clicked, which opens the market page and closes the dialog.
        HomeActivity home = start().get();
        home.findViewById(R.id.btn_img_home_mycollage_ad_bg).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RecommendDialog);
        assertEquals(home.getString(R.string.recommend_mycollage), ((TextView) dialog.findViewById(R.id.txt_recommend)).getText().toString());
        assertNull(shadowOf(home).getNextStartedActivity());
        dialog.findViewById(R.id.btn_recommend).performClick();
        assertEquals("market://details?id=mobi.alriro.mycollage", shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
    }

    /** Starts the home screen without permissions and answers its request as the user would. */
    private static HomeActivity answerPermissions(int... results) {
        // No permissions are granted here, so the request shows up as an activity started for
        // result, carrying the requested names.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        assertArrayEquals(PERMISSIONS, request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        // Answers the way the platform's permission screen would, with names and results as
        // parallel arrays.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, PERMISSIONS)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        return home;
    }

    @Test
    public void permissionsAskedThenGrantedOrDenied() {
        // Both granted: the activity keeps running and shows no toast.
        assertFalse(answerPermissions(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED).isFinishing());
        assertNull(ShadowToast.getLatestToast());
        // One denied: the activity finishes and shows a toast asking the user to try again.
        assertTrue(answerPermissions(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED).isFinishing());
        assertEquals("shadercam needs all permissions to function, please try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resumeCopiesMusicWhereMusicManagerPoints() {
        start();
        int tracks = 0;
        // Entries with an empty native path, entry 0 among them, are skipped. Every other entry
        // must exist as a non-empty file after resume, ten in all.
        for (MusicRes music : MusicManager.getInstance(RuntimeEnvironment.getApplication()).getResList()) {
            if (!music.getMusicNativePath().isEmpty()) {
                assertTrue(music.getMusicNativePath(), new File(music.getMusicNativePath()).length() > 0);
                tracks++;
            }
        }
        assertEquals(10, tracks);
    }
}
