/*
 * Builds a square bitmap by repeating the asset image as a tile, so even a small pattern fills the
 * whole square.
 */
package mobi.alriro.magovideo.resources;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import mobi.alriro.lib.bitmap.BitmapUtil;
import mobi.alriro.magovideo.application.RightVideoApplication;

public class BgTileImageRes extends BgImageRes {

	@Override
	public Bitmap getLocalImageBitmap() {

		// Side length in pixels: 800, or 600 when the application flagged a screen width of 480 or
		// less. The tile itself is always decoded without the extra argument.
		int bitmapsize = 800;
		if (RightVideoApplication.isLowPhone) {
			bitmapsize = 600;
		}
		Bitmap item= BitmapUtil.getImageFromAssetsFile(this.getResources(),
				imageFileName);
		// The result is created even when decoding fails. In that case no shader is set, and the
		// paint fills the square with its default colour, black.
		Bitmap result = Bitmap.createBitmap(bitmapsize, bitmapsize, Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		if(item!=null&&!item.isRecycled()){
			BitmapShader bitmapShader = new BitmapShader(item, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
			paint.setShader(bitmapShader);
		}
		paint.setAntiAlias(true);
		// The shader reads the tile only while drawing, so it is detached before the source tile
		// is recycled. The result keeps its own pixels.
		Canvas canvas = new Canvas(result);canvas.drawPaint(paint);paint.setShader(null);
		if(item!=null&&!item.isRecycled()){
			item.recycle();
		}
		return result;
		
	}

}
