/*
 * Keeps the latest bitmap passed to setBitmap in a shared one-slot list, so one part of the app
 * can store a picture and another can fetch it with getBitmap.
 */
package mobi.alriro.magovideo.utils;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class PicBitmapPool {
    private static PicBitmapPool pool;
    private int poolSize=1;
    private final List<Bitmap> list = new ArrayList<Bitmap>();

    private PicBitmapPool() {

    }

    public static PicBitmapPool getSingleton()
    {
        if(pool==null){
            pool=new PicBitmapPool();
        }
        return pool;
    }

    public synchronized void setBitmap(Bitmap bitmap){
        // The evicted bitmap is removed from the list without being recycled.
        if(list.size()==poolSize){
            list.remove(0);//保证最多保留一张
        }
        synchronized (list) {
            list.add(bitmap);
        }
    }

    public synchronized Bitmap getBitmap(){
        // Throws IndexOutOfBoundsException if nothing has been set, or after clear.
        return list.get(0);
    }

    /**
     * Recycles the held bitmap, so a bitmap fetched earlier through getBitmap must no longer be
     * drawn.
     */
    public void clear() {
        synchronized (list) {
            for (Bitmap bitmap : list) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            list.clear();
        }
    }
}
