/*
 * Supplies downscaled bitmaps for Uris to listeners, caching them by Uri string on screens wide
 * enough. Each getBitmap call either posts a cached bitmap to the handler's thread, or starts a
 * worker that crops through SampleBitmapCrop, stores the result and then posts it. The two
 * overloads use separate maps: the first crops at a sixth of the screen width, the second at a
 * size the caller gives. The handler binds to the Looper of the thread that first calls
 * getSingleton. When a request finds its map holding more than poolSize entries, both maps are
 * recycled and emptied.
 */
package mobi.alriro.magovideo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;

import java.util.LinkedHashMap;

import mobi.alriro.lib.bitmap.OnBitmapCropListener;
import mobi.alriro.lib.sysutillib.ScreenInfoUtil;
import mobi.alriro.magovideo.application.RightVideoApplication;

public class IconBitmapPool {
	private static IconBitmapPool pool;
	/**
	 * Cache limit in entries per map: 128 by default, or 256 when the screen is at least 1080
	 * pixels wide.
	 */
	private int poolSize = 128;
	private boolean isCache = true;

	private final LinkedHashMap<String, Bitmap> map = new LinkedHashMap<String, Bitmap>();
	/**
	 * Separate cache for the overload with an explicit size, so bitmaps cropped at different sizes
	 * under the same Uri key stay apart.
	 */
	private final LinkedHashMap<String, Bitmap> map2 = new LinkedHashMap<String, Bitmap>();
	private Handler handler = new Handler();
	private int bitmapSize;

	private IconBitmapPool() {
		bitmapSize = galleryMaxSize();
		int size = ScreenInfoUtil.screenWidth(RightVideoApplication.context);
		// Screens 540 pixels wide or less turn caching off, so every request crops again. Widths
		// from 541 to 1079 keep the default of 128.
		if (size >= 1080) {
			poolSize = 256;
		} else if (size <= 540) {
			isCache = false;
		}
	}

	public static IconBitmapPool getSingleton() {
		if (pool == null) {
			pool = new IconBitmapPool();
		}
		return pool;
	}

	public synchronized boolean getBitmap(final Context context,
			final Uri uri, final OnBitmapCropListener listener) {
		if (isCache) {
			// Past the limit, the whole cache is recycled and true is returned without calling the
			// listener, so the caller has to request again.
			if (map.size() > (poolSize)) {
				clear();
				return true;
			}
			final Bitmap bitmap = map.get(uri.toString());
			// A recycled cached bitmap counts as a miss. It is cropped again, and the new bitmap
			// replaces it in the map.
			if (bitmap != null && !bitmap.isRecycled()) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						listener.onBitmapCropFinish(bitmap);
					}
				});
			} else {
				new Thread() {
					public void run() {
						final Bitmap bitmap = SampleBitmapCrop.CropItemImage(
								context, uri, bitmapSize);

						// The worker runs after getBitmap has returned, so it takes the pool's
						// lock again to put, the lock that guards the reads.
						synchronized (IconBitmapPool.this) {
							map.put(uri.toString(), bitmap);
						}
						handler.post(new Runnable() {
							@Override
							public void run() {
								listener.onBitmapCropFinish(bitmap);
							}
						});
					}
				}.start();
			}
		} else {
			new Thread() {
				public void run() {
					final Bitmap bitmap = SampleBitmapCrop.CropItemImage(
							context, uri, bitmapSize);
					handler.post(new Runnable() {
						@Override
						public void run() {
							listener.onBitmapCropFinish(bitmap);
						}
					});
				}
			}.start();
		}

		// false tells the caller that the listener will be called later on the handler thread.
		return false;
	}

	public synchronized boolean getBitmap(final Context context, final Uri uri,
			final OnBitmapCropListener listener, final int size) {
		if (isCache) {
			// Same overflow rule as the first overload, checked on map2, but clear still empties
			// both maps.
			if (map2.size() > (poolSize)) {
				clear();
				return true;
			}
			final Bitmap bitmap = map2.get(uri.toString());
			if (bitmap != null && !bitmap.isRecycled()) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						listener.onBitmapCropFinish(bitmap);
					}
				});
			} else {
				new Thread() {
					public void run() {
						final Bitmap bitmap = SampleBitmapCrop.CropItemImage(
								context, uri, size);

						synchronized (IconBitmapPool.this) {
							map2.put(uri.toString(), bitmap);
						}
						handler.post(new Runnable() {
							@Override
							public void run() {
								listener.onBitmapCropFinish(bitmap);
							}
						});
					}
				}.start();
			}
		} else {
			new Thread() {
				public void run() {
					final Bitmap bitmap = SampleBitmapCrop.CropItemImage(
							context, uri, size);
					handler.post(new Runnable() {
						@Override
						public void run() {
							listener.onBitmapCropFinish(bitmap);
						}
					});
				}
			}.start();
		}

		return false;
	}

	/**
	 * Recycles and drops only the first map. map2 keeps its entries.
	 */
	public synchronized void clearMap() {
		synchronized (map) {
			for (Bitmap bitmap : map.values()) {
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
				}
			}
			map.clear();
		}
	}

	public synchronized void clear() {
		synchronized (map) {
			for (Bitmap bitmap : map.values()) {
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
				}
			}
			map.clear();
		}

		synchronized (map2) {
			for (Bitmap bitmap : map2.values()) {
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
				}
			}
			map2.clear();
		}
	}

	public boolean isCache() {
		return isCache;
	}

	/**
	 * 计算Item图片的大小
	 */
	private int galleryMaxSize() {
		// Integer division, for example 1080 / 6 = 180 pixels.
		return (ScreenInfoUtil.screenWidth(RightVideoApplication.context) / 6);
	}
}
