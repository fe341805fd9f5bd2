/*
 * Holds static configuration: ad unit ids, the isChina switch that HomeActivity reads for text
 * styling and tile visibility, and helpers that classify the screen by its pixel width via
 * RightVideoApplication.context.
 */
package mobi.alriro.magovideo.activity;

import mobi.alriro.lib.sysutillib.ScreenInfoUtil;
import mobi.alriro.magovideo.application.RightVideoApplication;

public class SysConfig {

    //ADMOB KEY
    public static final String ADMOB_VIDEO_MAIN = "YOUR_ADMOB_VIDEO_MAIN_ID";
    public static final String ADMOB_VIDEO_GALLERY = "YOUR_ADMOB_VIDEO_GALLERY_ID";
    public static final String ADMOB_PHOTO_MAIN = "YOUR_ADMOB_PHOTO_MAIN_ID";
    public static final String ADMOB_PHOTO_GALLERY = "YOUR_ADMOB_PHOTO_GALLERY_ID";
    public static final String ADMOB_SHARE = "YOUR_ADMOB_SHARE_ID";
    public static final String ADMOB_VIDEO_GALLERY_NATIVE = "YOUR_ADMOB_VIDEO_GALLERY_NATIVE_ID";

    //FACEBOOK AD KEY
    public static final String FACEBOOK_VIDEO_MAIN = "YOUR_FACEBOOK_VIDEO_MAIN_ID";
    public static final String FACEBOOK_VIDEO_GALLERY = "YOUR_FACEBOOK_VIDEO_GALLERY_ID";
    public static final String FACEBOOK_PHOTO_MAIN = "YOUR_FACEBOOK_PHOTO_MAIN_ID";
    public static final String FACEBOOK_PHOTO_GALLERY = "YOUR_FACEBOOK_PHOTO_GALLERY_ID";
    public static final String FACEBOOK_SHARE = "YOUR_FACEBOOK_SHARE_ID";

    /**
     * Mutable and false by default. Both HomeActivity's text styling and its collage tile depend
     * on it.
     */
    public static boolean isChina = false;

    /**
     * The checks run from largest to smallest, so the narrowest match wins. A width of 500 gives
     * 540, 480 gives 480, and 720 keeps 800.
     */
    public static int getImageQuality() {
        int size = 800;
        if (ScreenInfoUtil.screenWidth(RightVideoApplication.context) <= 540) {
            size = 540;
        }
        if (ScreenInfoUtil.screenWidth(RightVideoApplication.context) <= 480) {
            size = 480;
        }
        return size;
    }

    /**
     * Uses a threshold of 480 pixels or less, the same one as getImageQuality's lowest step.
     */
    public static boolean isMinScreen() {
        if (ScreenInfoUtil.screenWidth(RightVideoApplication.context) <= 480) {
            return true;
        }
        return false;
    }
}
