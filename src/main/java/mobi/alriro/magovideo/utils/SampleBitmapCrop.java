/*
 * Decodes an image in two passes, first reading only its bounds and then decoding at a
 * power-of-two sample size. It then turns the result into a centred square scaled to the requested
 * size.
 */
package mobi.alriro.magovideo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class SampleBitmapCrop {

	/**
	 * Reads the image at uri sampled down near size and gives its centre as a size x size square;
	 * null when the uri can't be read.
	 */
	public static Bitmap CropItemImage(Context context, Uri uri, int size) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		Bitmap bitmap;
		try {
			try (InputStream in = context.getContentResolver().openInputStream(uri)) {
				BitmapFactory.decodeStream(in, null, options);
			}
			// A stream that can't be decoded leaves the bounds at zero or below, which ends in
			// null.
			int side = Math.min(options.outWidth, options.outHeight);
			if (side <= 0) {
				return null;
			}
			options.inJustDecodeBounds = false;
			options.inSampleSize = 1;
			// Doubles while half the shorter side would still reach size. With side 3000 and size
			// 180 it goes 1, 2, 4, 8, 16 and stops, since 3000/32 = 93 < 180, so the decoded short
			// side of about 187 stays at or above size.
			while (side / (options.inSampleSize * 2) >= size) {
				options.inSampleSize *= 2;
			}
			try (InputStream in = context.getContentResolver().openInputStream(uri)) {
				bitmap = BitmapFactory.decodeStream(in, null, options);
			}
		} catch (IOException | SecurityException e) {
			return null;
		}
		if (bitmap == null) {
			return null;
		}
		int cropSide = Math.min(bitmap.getWidth(), bitmap.getHeight());
		Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - cropSide) / 2,
				(bitmap.getHeight() - cropSide) / 2, cropSide, cropSide);
		Bitmap result = Bitmap.createScaledBitmap(square, size, size, true);
		// createBitmap and createScaledBitmap may return their input, so a bitmap is recycled only
		// when it differs from the one kept.
		if (square != bitmap) {
			bitmap.recycle();
		}
		if (result != square) {
			square.recycle();
		}
		return result;
	}
}
