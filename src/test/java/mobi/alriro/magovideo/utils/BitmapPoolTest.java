/*
 * Robolectric tests of IconBitmapPool and PicBitmapPool. The IconBitmapPool tests request icons
 * through one shared listener that appends every bitmap it is handed, so each test counts and
 * compares entries in handed. photo() writes a banded PNG to the cache directory as input, and
 * awaitHanded() waits until the listener has received a given number of bitmaps. Before each test
 * the pool's static field is reset by reflection, so one test's cached entries cannot reach the
 * next.
 */
package mobi.alriro.magovideo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import mobi.alriro.lib.bitmap.OnBitmapCropListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode makes bitmaps hold real pixels, so compress, decode and getPixel give true
 * colours.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapPoolTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Bitmap> handed = new ArrayList<Bitmap>();
    /**
     * Every bitmap handed to the listener is recorded in order, including null, which awaitHanded
     * can return.
     */
    private final OnBitmapCropListener listener = new OnBitmapCropListener() {
        @Override
        public void onBitmapCropFinish(Bitmap bitmap) {
            handed.add(bitmap);
        }
    };

    /**
     * Sets the private static pool field to null before each test so that no test reuses another
     * test's pool or cached icons.
     */
    @Before
    public void newPool() throws Exception {
        Field pool = IconBitmapPool.class.getDeclaredField("pool");
        pool.setAccessible(true);
        pool.set(null, null);
    }

    /** A 300 x 200 photo in three upright bands: red, green, blue. */
    private Uri photo() throws Exception {
        // bands[x / 100] maps columns 0 to 99 to red, 100 to 199 to green and 200 to 299 to blue;
        // for example, x = 150 gives bands[1], green.
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        int[] bands = {Color.RED, Color.GREEN, Color.BLUE};
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 200; y++) {
                photo.setPixel(x, y, bands[x / 100]);
            }
        }
        // Each call writes the same file name, so the latest photo replaces the earlier one.
        File file = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private Bitmap awaitHanded(int count) throws InterruptedException {
        // Polls for up to 1000 rounds of 5 ms, about 5 s, and idles the main looper each round so
        // tasks posted there can reach the listener.
        for (int wait = 0; wait < 1000 && handed.size() < count; wait++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The check is exact, so receiving more bitmaps than expected also fails.
        assertEquals(count, handed.size());
        return handed.get(count - 1);
    }

    @Test
    @Config(qualifiers = "w600dp-h900dp-mdpi")
    public void handsCenterCropThenCachesThenFlushesPastPoolSize() throws Exception {
        IconBitmapPool pool = IconBitmapPool.getSingleton();
        Uri uri = photo();
        assertFalse(pool.getBitmap(context, uri, listener));
        Bitmap icon = awaitHanded(1);
        assertEquals(100, icon.getWidth()); // a sixth of 600 px
        assertEquals(100, icon.getHeight());
        // the centre 200 x 200: a quarter red, half green, a quarter blue
        assertEquals(Color.RED, icon.getPixel(10, 50));
        assertEquals(Color.GREEN, icon.getPixel(30, 50));
        assertEquals(Color.BLUE, icon.getPixel(90, 50));

        // The same uri must give back the identical bitmap object, which shows it came from the
        // cache.
        pool.getBitmap(context, uri, listener);
        assertSame(icon, awaitHanded(2));

        // 128 unreadable URIs each hand null; with the first two results that makes 130.
        for (int i = 0; i < 128; i++) {
            pool.getBitmap(context, Uri.parse("file:///missing/" + i), listener);
        }
        assertNull(awaitHanded(130));
        assertTrue(pool.getBitmap(context, uri, listener)); // 129 entries: flushed
        assertTrue(icon.isRecycled());
        // The icon was recycled by the flush, so this request must hand a new bitmap.
        pool.getBitmap(context, uri, listener);
        assertNotSame(icon, awaitHanded(131));
    }

    @Test
    @Config(qualifiers = "w600dp-h900dp-mdpi")
    public void workersPutUnderTheLockThatGuardsTheReads() throws Exception {
        IconBitmapPool pool = IconBitmapPool.getSingleton();
        Uri uri = photo();
        // While the test holds the pool's monitor, both requests return but nothing is handed
        // within 500 ms; once the monitor is released, both bitmaps arrive.
        synchronized (pool) {
            pool.getBitmap(context, uri, listener);
            pool.getBitmap(context, uri, listener, 50);
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(handed.isEmpty()); // both workers wait for the lock to put
        }
        awaitHanded(2);
    }

    @Test
    @Config(qualifiers = "w540dp-h960dp-mdpi")
    public void cachesNothingOn540pxScreen() throws Exception {
        IconBitmapPool pool = IconBitmapPool.getSingleton();
        Uri uri = photo();
        pool.getBitmap(context, uri, listener);
        // 540 / 6 gives a 90 px icon, and the second request hands a different object, so nothing
        // was cached.
        assertEquals(90, awaitHanded(1).getWidth());
        pool.getBitmap(context, uri, listener);
        assertNotSame(handed.get(0), awaitHanded(2));
    }

    @Test
    public void picPoolKeepsLatestBitmapOnly() {
        PicBitmapPool pool = PicBitmapPool.getSingleton();
        Bitmap first = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Bitmap latest = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // Setting a new bitmap replaces the old one without recycling it, while clear() recycles
        // the current bitmap and empties the pool, so a later get throws.
        pool.setBitmap(first);
        pool.setBitmap(latest);
        assertSame(latest, pool.getBitmap());
        assertFalse(first.isRecycled());
        pool.clear();
        assertTrue(latest.isRecycled());
        try {
            pool.getBitmap();
            fail();
        } catch (IndexOutOfBoundsException expected) {
        }
    }
}
