/*
 * Tests both gallery screens against a content provider registered under the media authority. The
 * provider is backed by an in-memory SQLite table and by image files in external storage, named by
 * row id. Each test gets a fresh table. addMedia inserts a row and writes a 90 x 60 PNG, so the
 * same rows serve as videos and as photos. The tests check newest-first order, empty tables and
 * null cursors, and the size of the thumbnails the photo grid loads.
 */
package mobi.alriro.magovideo.activity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * Stand-in for the host's media provider: rows in an in-memory table, files by id.
     */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static, so the tests can replace or null the database that the provider instance, made
         * by Robolectric, reads.
         */
        static SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // A null database gives a null cursor, the case both galleries must handle. Otherwise
            // the projection and the DESC order go straight to SQLite. The URI's collection is
            // ignored, so images and videos share one table.
            return db == null ? null : db.query("media", projection, selection, selectionArgs, null, null, sortOrder);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // A photo URI ends in the row id: .../images/media/2 opens the file "2" that addMedia
            // wrote. Opening is read-only.
            return ParcelFileDescriptor.open(new File(Environment.getExternalStorageDirectory(), uri.getLastPathSegment()),
                    ParcelFileDescriptor.MODE_READ_ONLY);
        }

        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }

    @Before
    public void setUp() {
        // A null path gives an in-memory database, so nothing is kept between tests.
        MediaProvider.db = SQLiteDatabase.create(null);
        // The column names match the MediaStore columns that the galleries project and sort on.
        MediaProvider.db.execSQL("CREATE TABLE media (_id INTEGER PRIMARY KEY, _display_name TEXT, date_added INTEGER)");
        // Registering under the media authority sends the galleries' queries on the external
        // content URIs to this provider.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    @After
    public void tearDown() {
        if (MediaProvider.db != null) {
            MediaProvider.db.close();
        }
    }

    /**
     * The row and the file share the id, which is how openFile finds the image for a photo URI.
     */
    private static void addMedia(long id, String name, long dateAdded) throws IOException {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("_display_name", name);
        values.put("date_added", dateAdded);
        MediaProvider.db.insert("media", null, values);
        Bitmap photo = Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), String.valueOf(id)))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Both galleries set one adapter view as their content view, so it is the first child of
     * android.R.id.content.
     */
    private static AdapterView<?> listOf(android.app.Activity activity) {
        return (AdapterView<?>) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void videoGalleryListsVideosNewestFirst() throws IOException {
        addMedia(1, "old.mp4", 100);
        addMedia(2, "new.mp4", 200);
        // date_added 200 sorts first under DESC, so new.mp4 comes before old.mp4.
        AdapterView<?> list = listOf(Robolectric.buildActivity(GalleryVideoActivity.class).setup().get());
        assertEquals(2, list.getCount());
        assertEquals("new.mp4", list.getItemAtPosition(0));
        assertEquals("old.mp4", list.getItemAtPosition(1));
    }

    @Test
    public void galleriesWithoutMediaOrCursorAreEmpty() {
        // An empty table still gives a cursor, with no rows.
        assertEquals(0, listOf(Robolectric.buildActivity(GalleryVideoActivity.class).setup().get()).getCount());
        MediaProvider.db.close();
        MediaProvider.db = null; // the provider gives no cursor
        // Both galleries must survive a null cursor and show an empty list.
        assertEquals(0, listOf(Robolectric.buildActivity(GalleryVideoActivity.class).setup().get()).getCount());
        assertEquals(0, listOf(Robolectric.buildActivity(GalleryPicActivity.class).setup().get()).getCount());
    }

    @Test
    public void photoGalleryShowsCroppedThumbnails() throws Exception {
        addMedia(1, "old.jpg", 100);
        addMedia(2, "new.jpg", 200);
        AdapterView<?> grid = listOf(Robolectric.buildActivity(GalleryPicActivity.class).setup().get());
        assertEquals(2, grid.getCount());
        // The newest row, id 2, is appended to the images collection URI.
        assertEquals(Uri.parse("content://media/external/images/media/2"), grid.getItemAtPosition(0));
        // Thumbnails are expected at a sixth of the screen width while cells are a quarter wide,
        // so CENTER_CROP scales them up to fill the cell.
        int size = grid.getResources().getDisplayMetrics().widthPixels / 6;
        for (int i = 0; i < 2; i++) {
            ImageView cell = (ImageView) grid.getChildAt(i);
            // Cells are square, since their layout params give a height equal to the quarter-width
            // cell size.
            assertEquals(grid.getWidth() / 4, cell.getHeight());
            Bitmap thumbnail = null;
            // The bitmap arrives later, through the listener. The loop waits up to 500 x 10 ms,
            // about five seconds, and idles the main looper each time so the callback can run.
            for (int wait = 0; wait < 500 && thumbnail == null; wait++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                // setImageBitmap(null) still leaves a BitmapDrawable, and its bitmap stays null
                // until the thumbnail is set.
                thumbnail = ((BitmapDrawable) cell.getDrawable()).getBitmap();
            }
            assertEquals(size, thumbnail.getWidth());
            assertEquals(size, thumbnail.getHeight());
        }
    }
}
