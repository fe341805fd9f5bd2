/*
 * Checks the lists held by the resource managers: counts, order, names, types, and that every icon
 * decodes. It covers backgrounds, filters, frames, music, sticker groups and touch animations. The
 * tests run with native graphics on the default screen, which the app treats as a low phone 320 px
 * wide, unless a wider qualifier is set. The managers are taken through getInstance, and
 * VideoStickerManager is also built directly by type.
 */
package mobi.alriro.magovideo.resources;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import mobi.alriro.ffplayerlib.frame.GoldFramePart;
import mobi.alriro.ffplayerlib.frame.GoldHeartFramePart;
import mobi.alriro.ffplayerlib.frame.MosaicFramePart;
import mobi.alriro.ffplayerlib.frame.PurpleHeartFramePart;
import mobi.alriro.ffplayerlib.resource.BlurBackgroundRes;
import mobi.alriro.ffplayerlib.resource.FilterRes;
import mobi.alriro.ffplayerlib.resource.GifStickerRes;
import mobi.alriro.ffplayerlib.resource.ImgStickerRes;
import mobi.alriro.ffplayerlib.resource.MusicRes;
import mobi.alriro.ffplayerlib.resource.VideoStickerRes;
import mobi.alriro.ffplayerlib.resource.WebpStickerRes;
import mobi.alriro.ffplayerlib.touchsticker.RoseAnimPart;
import mobi.alriro.ffplayerlib.touchsticker.TickerTapeAnimPart;
import mobi.alriro.lib.bitmap.BitmapUtil;
import mobi.alriro.lib.resource.WBRes;
import mobi.alriro.lib.resource.manager.WBManager;
import mobi.alriro.magovideo.activity.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResourceListsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Checks the count and that each entry yields a non-null icon bitmap; the icon file name
     * becomes the failure message.
     */
    private static void assertIconsDecode(WBManager manager, int count) {
        assertEquals(count, manager.getCount());
        for (int i = 0; i < count; i++) {
            assertNotNull(manager.getRes(i).getIconFileName(), manager.getRes(i).getIconBitmap());
        }
    }

    /**
     * Checks a square's size and its bottom-right pixel, the last one filled.
     */
    private static void assertSquare(int side, int color, Bitmap bitmap) {
        assertEquals(side, bitmap.getWidth());
        assertEquals(side, bitmap.getHeight());
        assertEquals(color, bitmap.getPixel(side - 1, side - 1));
    }

    @Test
    public void backgroundsInOrderWithTheirImages() {
        BgImageManager manager = BgImageManager.getInstance(context);
        // Entry 0 is the blur background. Entries 1 to 9 are named bg_1 to bg_9.
        assertIconsDecode(manager, 10);
        assertTrue(manager.getRes(0) instanceof BlurBackgroundRes);
        for (int i = 1; i < 10; i++) {
            BgImageRes res = (BgImageRes) manager.getRes(i);
            assertEquals("bg_" + i, res.getName());
            // Entries 1 and 2 are colours, 3 to 7 tiles, and 8 and 9 images: i = 5 gives TILE.
            BgResType type = i <= 2 ? BgResType.COLOR : i <= 7 ? BgResType.TILE : BgResType.IMAGE;
            assertEquals(type, res.getBgType());
            assertNotNull(res.getLocalImageBitmap());
        }
        // getClass checks the exact class, which instanceof would not.
        assertSame(BgTileImageRes.class, manager.getRes(3).getClass());
        assertSame(BgImageRes.class, manager.getRes(9).getClass());
    }

    @Test
    public void backgroundLookupsAndSquaresOnLowPhone() {
        BgImageManager manager = BgImageManager.getInstance(context);
        assertSame(manager.getRes(5), manager.getRes("bg_5"));
        // Names stop at bg_9, so bg_10 gives null.
        assertNull(manager.getRes("bg_10"));
        assertEquals(5, manager.indexOf((BgImageRes) manager.getRes("bg_5")));
        // A resource that is not in the list gives -1.
        assertEquals(-1, manager.indexOf(new BgImageRes()));
        // On a low phone a colour square is 600 px, and entry 1 is white.
        assertSquare(600, Color.WHITE, ((BgImageRes) manager.getRes(1)).getLocalImageBitmap());
        Bitmap tile = BitmapUtil.getImageFromAssetsFile(context.getResources(), "bg/img_bg_03.jpg");
        // The tile entry is also a 600 px square, and its corner pixel matches the first pixel of
        // its source asset.
        assertSquare(600, tile.getPixel(0, 0), ((BgImageRes) manager.getRes(3)).getLocalImageBitmap());
    }

    @Test
    @Config(qualifiers = "w600dp-h900dp-mdpi")
    public void backgroundSquaresOnWidePhone() {
        BgImageManager manager = BgImageManager.getInstance(context);
        assertSquare(800, Color.BLACK, ((BgImageRes) manager.getRes(2)).getLocalImageBitmap());
        assertEquals(800, ((BgImageRes) manager.getRes(7)).getLocalImageBitmap().getWidth());
    }

    @Test
    public void filtersInOrder() {
        FilterItemMananger manager = FilterItemMananger.getInstance(context);
        assertIconsDecode(manager, 8);
        for (int i = 0; i < 8; i++) {
            assertTrue(manager.getRes(i) instanceof FilterRes);
            // The filters are named "1" to "8" in list order.
            assertEquals(String.valueOf(i + 1), manager.getRes(i).getName());
        }
    }

    @Test
    public void framesHoldPartsOrPaths() {
        FrameItemMananger manager = FrameItemMananger.getInstance(context);
        assertIconsDecode(manager, 20);
        // Index i holds the expected part class of frame i+1. A null, or an index past the end,
        // means a GifFrameRes with a path.
        Class[] parts = {null, GoldHeartFramePart.class, PurpleHeartFramePart.class, null, null, null, null, null,
                GoldFramePart.class, null, MosaicFramePart.class};
        for (int i = 0; i < 20; i++) {
            WBRes res = manager.getRes(i);
            assertEquals(String.valueOf(i + 1), res.getName());
            if (i < parts.length && parts[i] != null) {
                assertSame(parts[i], ((TouchAnimRes) res).getaClass());
            } else {
                assertNotNull(((GifFrameRes) res).getFramePath());
            }
        }
        // The last frame, the twentieth, reads from the frame/rain asset path.
        assertEquals("frame/rain", ((GifFrameRes) manager.getRes(19)).getFramePath());
    }

    @Test
    public void musicListPointsAtCopiedFiles() {
        MusicManager manager = MusicManager.getInstance(context);
        assertIconsDecode(manager, 12);
        // Entry 0 has no file, and HomeActivityTest counts ten copied tracks among these twelve
        // entries.
        assertEquals("", manager.getResList().get(0).getMusicNativePath());
        // Paths are HomeActivity.dir followed by the file name, where resume copies the music.
        assertEquals(HomeActivity.dir + "Do_It_Right.mp3", ((MusicRes) manager.getRes(2)).getMusicNativePath());
        assertEquals(HomeActivity.dir + "Shalala.mp3", ((MusicRes) manager.getRes(11)).getMusicNativePath());
    }

    @Test
    public void stickerGroupsListTheirStickers() {
        StickerMenuManager menu = StickerMenuManager.getInstance(context);
        assertIconsDecode(menu, 9);
        // The expected sticker type of each group, in menu order.
        int[] types = {2, 9, 19, 20, 21, 3, 4, 5, 1};
        for (int i = 0; i < 9; i++) {
            VideoStickerManager stickers = ((StickerGroupRes) menu.getRes(i)).getStickerManager();
            assertEquals(types[i], stickers.getType());
            assertTrue(stickers.getCount() >= 2);
            assertIconsDecode(stickers, stickers.getCount());
        }
    }

    @Test
    public void stickerKindsAndWidths() {
        VideoStickerManager images = new VideoStickerManager(context, 1);
        assertTrue(images.getRes(0) instanceof ImgStickerRes);
        assertEquals(53, ((VideoStickerRes) images.getRes(0)).getShowWidth()); // a sixth of 320 px
        VideoStickerManager webp = new VideoStickerManager(context, 3);
        assertTrue(webp.getRes(0) instanceof WebpStickerRes);
        // 320/3 is 106.7, so the width is rounded rather than truncated.
        assertEquals(107, ((VideoStickerRes) webp.getRes(0)).getShowWidth()); // a third
        VideoStickerManager gif = new VideoStickerManager(context, 2);
        assertTrue(gif.getRes(0) instanceof GifStickerRes);
        assertEquals("emoji_gif_1", gif.getRes(1).getName());
        // A type with no stickers gives an empty manager and no error.
        assertEquals(0, new VideoStickerManager(context, 10).getCount());
    }

    @Test
    public void touchAnimationsInOrder() {
        TouchAnimManager manager = TouchAnimManager.getInstance(context);
        assertIconsDecode(manager, 21);
        // The first and the last of the 21 animations pin the list's two ends.
        assertSame(RoseAnimPart.class, ((TouchAnimRes) manager.getRes(0)).getaClass());
        assertSame(TickerTapeAnimPart.class, ((TouchAnimRes) manager.getRes(20)).getaClass());
    }
}
