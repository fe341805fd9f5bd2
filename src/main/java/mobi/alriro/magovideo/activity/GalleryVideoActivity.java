/*
 * Lists the display names of the videos, newest first, one line per item, and provides the media
 * query that the photo grid reuses.
 */
package mobi.alriro.magovideo.activity;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import mobi.alriro.lib.activity.FragmentActivityTemplate;

/**
 * Lists the device's videos by name, newest first.
 */
public class GalleryVideoActivity extends FragmentActivityTemplate {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		List<String> names = new ArrayList<String>();
		Cursor cursor = queryNewestFirst(this, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				// Column 1 is DISPLAY_NAME only because queryNewestFirst projects _ID and then the
				// name; both galleries depend on that order.
				names.add(cursor.getString(1));
			}
			cursor.close();
		}
		ListView listView = new ListView(this);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		setContentView(listView);
	}

	/**
	 * The collection's id and display name columns, newest first; null when there is no provider.
	 */
	static Cursor queryNewestFirst(Context context, Uri collection) {
		// The caller owns the cursor and must close it. Sorting on DATE_ADDED DESC puts a row
		// added at 200 before one added at 100.
		return context.getContentResolver().query(collection,
				new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME},
				null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
	}
}
