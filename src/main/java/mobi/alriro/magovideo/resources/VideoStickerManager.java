/*
 * Builds the sticker resources for one numbered category by listing asset folders at construction
 * time, then serves them by position through WBManager. The constructor maps type to a folder and
 * a display width. Then loadImageSticker or loadGifSticker walks that folder and turns each file
 * into an ImgStickerRes, or into a WebpStickerRes or GifStickerRes depending on the animated
 * file's path. An unknown type leaves the list empty, and name lookups always return null or
 * false.
 */
package mobi.alriro.magovideo.resources;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mobi.alriro.ffplayerlib.resource.GifStickerRes;
import mobi.alriro.ffplayerlib.resource.ImgStickerRes;
import mobi.alriro.ffplayerlib.resource.VideoStickerRes;
import mobi.alriro.ffplayerlib.resource.WebpStickerRes;
import mobi.alriro.lib.resource.WBRes;
import mobi.alriro.lib.resource.manager.WBManager;
import mobi.alriro.lib.sysutillib.ScreenInfoUtil;

/**
 * 视频贴纸管理
 *
 */
public class VideoStickerManager implements WBManager {

	private List<VideoStickerRes> stickerResList;
	private Context context;
	/**
	 * Category code given to the constructor, returned unchanged by getType.
	 */
	private int type;

	public VideoStickerManager(Context context, int type) {
		this.context = context;
		this.stickerResList = new ArrayList<VideoStickerRes>();
		this.type = type;

		// Types 3 to 7 use a third of the screen width as the show width, and the other known
		// types use a sixth. On a 1080-pixel screen that is 360 versus 180. Types 10 to 18, and
		// any other value, match no branch and leave the list empty.
		if (type == 1) {
			loadImageSticker("emoji");
		} else if (type == 2) {
			loadGifSticker("emoji_gif", "gif_emoji");
		} else if (type == 3) {
			int showWidth = Math.round(ScreenInfoUtil.screenWidth(context) / 3.0f);
			loadGifSticker("light_gif", "gif_light", showWidth);
		} else if (type == 4) {
			int showWidth = Math.round(ScreenInfoUtil.screenWidth(context) / 3.0f);
			loadGifSticker("thug_life_gif", "gif_thug_life", showWidth);
		} else if (type == 5) {
			int showWidth = Math.round(ScreenInfoUtil.screenWidth(context) / 3.0f);
			loadImageSticker("fire", showWidth);
		} else if (type == 6) {
			int showWidth = Math.round(ScreenInfoUtil.screenWidth(context) / 3.0f);
			loadGifSticker("marry_christmas_gif", "gif_marrychristmas",
					showWidth);
		} else if (type == 7) {
			int showWidth = Math.round(ScreenInfoUtil.screenWidth(context) / 3.0f);
			loadImageSticker("marrychristmas_sticker", showWidth);
		} else if (type == 8) {
			loadImageSticker("marryemoji");
		} else if (type == 9) {
			loadGifSticker("cmoji_gif", "gif_cmoji");
		} else if (type == 19) {
			loadGifSticker("loveday_gif", "gif_loveday");
		} else if (type == 20) {
			loadImageSticker("loveday_1");
		} else if (type == 21) {
			loadImageSticker("loveday_2");
		}
	}

	/**
	 * load image sticker
	 *
	 * @param groupname
	 */
	private void loadImageSticker(String groupname) {
		// The default width is a sixth of the screen width, rounded, so 1080 gives 180.
		int showWidth = Math.round(ScreenInfoUtil.screenWidth(context) / 6.0f);
		loadImageSticker(groupname, showWidth);
	}

	private void loadImageSticker(String groupname, int showWidth) {
		try {
			// Each file directly under stickers/<groupname> becomes one image sticker named
			// groupname_filename, in the order the asset listing returns. An IOException is only
			// printed, and any entries added before it stay in the list.
			String[] list_image = context.getAssets().list(
					"stickers/" + groupname);
			for (String icon : list_image) {
				stickerResList.add(initResItem(context, groupname, groupname
						+ "_" + icon, "stickers/" + groupname + "/" + icon,
						showWidth));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * load gif sticker
	 *
	 * @param gifName
	 * @param folderName
	 */
	private void loadGifSticker(String gifName, String folderName) {
		int showWidth = Math.round(ScreenInfoUtil.screenWidth(context) / 6.0f);
		loadGifSticker(gifName, folderName, showWidth);
	}

	/**
	 * load gif sticker
	 *
	 * @param gifName
	 * @param folderName
	 */
	private void loadGifSticker(String gifName, String folderName, int showWidth) {

		try {

			// Icons and animations are paired by index, so the icon and gif folders need matching
			// file counts and matching sort order. Extra icons are ignored, and fewer icons than
			// animations throws ArrayIndexOutOfBoundsException.
			String[] list_image = context.getAssets().list(
					"stickers/" + folderName + "/icon");
			String[] list_gif = context.getAssets().list(
					"stickers/" + folderName + "/gif");

			for (int i = 0; i < list_gif.length; i++) {
				String icon = list_image[i];
				String gif = list_gif[i];
				// The group becomes gif_ plus gifName, and names use the loop index. For example,
				// gifName emoji_gif gives group gif_emoji_gif and names emoji_gif_0, emoji_gif_1.
				stickerResList.add(initResItem(context, "gif_" + gifName,
						gifName + "_" + i,
						"stickers/" + folderName + "/icon/" + icon,
						"stickers/" + folderName + "/gif/" + gif, showWidth));
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Static-image variant: the path is stored as the image file with asset location, and no
	 * separate icon is set.
	 */
	private VideoStickerRes initResItem(Context context, String groupname,
			String name, String path, int showWidth) {

		VideoStickerRes stickerRes = new ImgStickerRes();
		stickerRes.setContext(context);
		stickerRes.setName(name);
		stickerRes.setImageType(WBRes.LocationType.ASSERT);
		stickerRes.setImageFileName(path);
		stickerRes.setGroupName(groupname);
		stickerRes.setShowWidth(showWidth);
		return stickerRes;
	}

	private VideoStickerRes initResItem(Context context, String groupname,
			String name, String iconPath, String gifPath, int showWidth) {

		VideoStickerRes stickerRes = null;
		// Any path containing webp anywhere, not only as the extension, selects the WebP resource.
		// Every other path becomes a GIF resource.
		if (gifPath.contains("webp")) {
			WebpStickerRes webpStickerRes = new WebpStickerRes();
			stickerRes = webpStickerRes;
			webpStickerRes.setContext(context);
			webpStickerRes.setName(name);
			webpStickerRes.setGroupName(groupname);
			webpStickerRes.setWebpPath(gifPath);
			webpStickerRes.setIconType(WBRes.LocationType.ASSERT);
			webpStickerRes.setIconFileName(iconPath);
			webpStickerRes.setShowWidth(showWidth);
		} else {
			GifStickerRes gifStickerRes = new GifStickerRes();
			stickerRes = gifStickerRes;
			gifStickerRes.setContext(context);
			gifStickerRes.setName(name);
			gifStickerRes.setGroupName(groupname);
			gifStickerRes.setGifPath(gifPath);
			gifStickerRes.setIconType(WBRes.LocationType.ASSERT);
			gifStickerRes.setIconFileName(iconPath);
			gifStickerRes.setShowWidth(showWidth);
		}
		return stickerRes;
	}

	@Override
	public int getCount() {
		return stickerResList.size();
	}

	@Override
	public WBRes getRes(int pos) {
		// There is no bounds check. An out-of-range pos throws from the list.
		return stickerResList.get(pos);
	}

	@Override
	public WBRes getRes(String name) {
		return null;
	}

	@Override
	public boolean isRes(String name) {
		return false;
	}

	public int getType() {
		return type;
	}

}
