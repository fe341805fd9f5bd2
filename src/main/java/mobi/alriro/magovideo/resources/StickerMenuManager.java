/*
 * Lists the sticker categories, usually through the shared instance from getInstance. Each entry
 * is a StickerGroupRes with an asset icon and its own VideoStickerManager, built from an integer
 * group type. Callers read a category by position and then take the sticker manager from the
 * chosen group.
 */
package mobi.alriro.magovideo.resources;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import mobi.alriro.lib.resource.WBRes;
import mobi.alriro.lib.resource.manager.WBManager;

public class StickerMenuManager implements WBManager {
	private List<StickerGroupRes> groupResList;
	private Context context;
	private static StickerMenuManager stickerManager;

	/**
	 * Once the instance exists, later calls ignore their argument.
	 */
	public static StickerMenuManager getInstance(Context context){
		if(stickerManager==null){
			stickerManager=new StickerMenuManager(context);
		}
		return stickerManager;
	}

	/**
	 * Unlike the other managers, this constructor is public, so calling it directly gives an
	 * instance separate from the shared one. All nine group managers are created eagerly here.
	 */
	public StickerMenuManager(Context context){
		this.context=context;
		groupResList=new ArrayList<StickerGroupRes>();
		// Group names, icon paths and type numbers are not in step. For example, group8 passes 1
		// and group12 passes 19. Only the order of the adds decides each category's position.
		groupResList.add(initResItem(context,"group1","stickers/gif_emoji/icon/img_01.webp",2));
		groupResList.add(initResItem(context,"group9","stickers/icon_group/img_cmoji_icon.webp",9));
		groupResList.add(initResItem(context,"group12","stickers/icon_group/img_loveday_icon.webp",19));
		groupResList.add(initResItem(context,"group13","stickers/loveday_1/01.webp",20));
		groupResList.add(initResItem(context,"group14","stickers/loveday_2/01.webp",21));
		groupResList.add(initResItem(context,"group5","stickers/icon_group/img_light_icon.webp", 3));
		groupResList.add(initResItem(context,"group6","stickers/icon_group/img_thuglife_icon.webp",4));
		groupResList.add(initResItem(context,"group7","stickers/icon_group/img_fire2_01.webp",5));
		groupResList.add(initResItem(context,"group8","stickers/icon_group/img_icon_sticker01.webp",1));
	}

	/**
	 * A new VideoStickerManager is created for each group, so building this list once creates nine
	 * of them, each with the same context.
	 */
	private StickerGroupRes initResItem(Context context,String name,String iconPath, int stickerGroupType){
		StickerGroupRes groupRes = new StickerGroupRes();
		groupRes.setContext(context);
		groupRes.setName(name);
		groupRes.setIconType(WBRes.LocationType.ASSERT);
		groupRes.setIconFileName(iconPath);
		VideoStickerManager stickerManager = new VideoStickerManager(context, stickerGroupType);
		groupRes.setStickerManager(stickerManager);
		return groupRes;
	}
	
	@Override
	public int getCount() {
		return groupResList.size();
	}

	@Override
	public WBRes getRes(int pos) {
		return groupResList.get(pos);
	}
	@Override
	public WBRes getRes(String name) {
		return null;
	}

	@Override
	public boolean isRes(String name) {
		return false;
	}

}
