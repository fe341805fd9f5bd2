/*
 * A sticker category entry that carries its own VideoStickerManager alongside the inherited name
 * and icon fields.
 */
package mobi.alriro.magovideo.resources;

import mobi.alriro.lib.resource.WBRes;

public class StickerGroupRes extends WBRes {

	private VideoStickerManager stickerManager;

	public VideoStickerManager getStickerManager() {
		return stickerManager;
	}

	public void setStickerManager(VideoStickerManager stickerManager) {
		this.stickerManager = stickerManager;
	}
}
