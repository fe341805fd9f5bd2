/*
 * Builds a four-column grid of photo content URIs, newest first, using the media query shared with
 * the video list. Each cell is a square ImageView a quarter of the screen width wide. Its bitmap
 * comes from the icon pool through a callback, and the cell's tag records which URI it currently
 * shows, so a late callback for a reused cell is dropped. When the pool reports a flush, the grid
 * clears the bitmaps of the visible cells, asks the adapter to redraw and requests the current URI
 * again.
 */
package mobi.alriro.magovideo.activity;

import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import mobi.alriro.lib.activity.FragmentActivityTemplate;
import mobi.alriro.lib.bitmap.OnBitmapCropListener;
import mobi.alriro.lib.sysutillib.ScreenInfoUtil;
import mobi.alriro.magovideo.utils.IconBitmapPool;

/**
 * Shows the device's photos in a grid, newest first; IconBitmapPool hands each cell its thumbnail.
 */
public class GalleryPicActivity extends FragmentActivityTemplate {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The URIs are collected and the cursor closed before any view exists; a null cursor
		// leaves the list empty, so the grid shows nothing.
		List<Uri> uris = new ArrayList<Uri>();
		Cursor cursor = GalleryVideoActivity.queryNewestFirst(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				// Column 0 is _ID in queryNewestFirst's projection; appending id 2 to the images
				// collection gives .../images/media/2.
				uris.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
			}
			cursor.close();
		}
		// Integer division: a 1080 px wide screen gives 270 px cells, and four of them fill the
		// row.
		final int cellSize = ScreenInfoUtil.screenWidth(this) / 4;
		GridView gridView = new GridView(this);
		gridView.setNumColumns(4);
		// Resource id 0 is never inflated, because getView builds its own views.
		gridView.setAdapter(new ArrayAdapter<Uri>(this, 0, uris) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				final ImageView imageView;
				// Only new cells set size and scale type; a reused cell keeps both from when it
				// was made.
				if (convertView == null) {
					imageView = new ImageView(getContext());
					imageView.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
					imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				} else {
					imageView = (ImageView) convertView;
				}
				final Uri uri = getItem(position);
				// Clearing first keeps a reused cell from showing its previous photo while the new
				// one loads.
				imageView.setImageBitmap(null);
				imageView.setTag(uri);
				OnBitmapCropListener listener = new OnBitmapCropListener() {
					@Override
					public void onBitmapCropFinish(Bitmap bitmap) {
						// The cell may have been reused for another photo, or the pool flushed, meanwhile.
						if (uri.equals(imageView.getTag()) && bitmap != null && !bitmap.isRecycled()) {
							imageView.setImageBitmap(bitmap);
						}
					}
				};
				if (IconBitmapPool.getSingleton().getBitmap(getContext(), uri, listener)) {
					// The pool was flushed and recycled its bitmaps: no cell may keep one, each asks again.
					for (int i = 0; i < parent.getChildCount(); i++) {
						((ImageView) parent.getChildAt(i)).setImageBitmap(null);
					}
					// Makes the other cells go through getView again, so they ask the pool for
					// fresh bitmaps too.
					notifyDataSetChanged();
					IconBitmapPool.getSingleton().getBitmap(getContext(), uri, listener);
				}
				return imageView;
			}
		});
		setContentView(gridView);
	}
}
