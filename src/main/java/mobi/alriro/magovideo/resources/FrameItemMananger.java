/*
 * Lazily created singleton of twenty frame overlay choices. Each choice has an asset icon and one
 * of two kinds of content: an asset path, stored in a GifFrameRes, or a frame part class, stored
 * in a TouchAnimRes. The constructor picks the kind through the overloaded initAssetsItem,
 * depending on whether the third argument is a String or a Class. Sixteen entries use paths and
 * four use classes. The order of the adds fixes each entry's position for getRes(int).
 */
package mobi.alriro.magovideo.resources;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import mobi.alriro.ffplayerlib.frame.GoldFramePart;
import mobi.alriro.ffplayerlib.frame.GoldHeartFramePart;
import mobi.alriro.ffplayerlib.frame.MosaicFramePart;
import mobi.alriro.ffplayerlib.frame.PurpleHeartFramePart;
import mobi.alriro.lib.resource.WBRes;
import mobi.alriro.lib.resource.manager.WBManager;

public class FrameItemMananger implements WBManager {
	
	private List<WBRes> resList;
	private Context context;
	
	private static FrameItemMananger itemManager;
	
	/**
	 * The context from the first call is kept in the instance and reused for every entry; later
	 * arguments are ignored.
	 */
	public static FrameItemMananger getInstance(Context context){
		if(itemManager==null){
			itemManager=new FrameItemMananger(context);
		}
		return itemManager;
	}

	private FrameItemMananger(Context context){
		// Must be assigned before the adds, because both initAssetsItem overloads read this field
		// and would otherwise pass null to every entry.
		this.context = context;
		resList=new ArrayList<WBRes>();
		resList.add(initAssetsItem("1","frame/icon/img_frame_icon_30.webp", "frame/gif/15.webp"));
		// Passing a Class literal selects the TouchAnimRes overload instead of the String one, so
		// this entry gets no frame path.
		resList.add(initAssetsItem("2","frame/icon/img_frame_icon_31.webp", GoldHeartFramePart.class));
		resList.add(initAssetsItem("3","frame/icon/img_frame_icon_32.webp", PurpleHeartFramePart.class));
		resList.add(initAssetsItem("4","frame/icon/img_frame_icon_28.webp", "frame/gif/12.webp"));
		// Some frame paths name a single webp file, while this one and others such as frame/hat
		// and frame/rain have no extension. Both forms go into setFramePath unchanged.
		resList.add(initAssetsItem("5","frame/icon/img_frame_icon_29.webp", "frame/light"));
		resList.add(initAssetsItem("6","frame/icon/img_frame_icon_24.webp", "frame/hat"));
		resList.add(initAssetsItem("7","frame/icon/img_frame_icon_26.webp", "frame/gif/13.webp"));
		resList.add(initAssetsItem("8","frame/icon/img_frame_icon_27.webp", "frame/gif/14.webp"));
		// Names run from 1 to 20 in the order of the adds, while the icon numbers jump around, so
		// positions follow this list and not the file numbers.
		resList.add(initAssetsItem("9", "frame/icon/img_frame_icon_12.webp", GoldFramePart.class));
		resList.add(initAssetsItem("10","frame/icon/img_frame_icon_13.webp", "frame/gif/11.webp"));
		resList.add(initAssetsItem("11","frame/icon/img_frame_icon_20.webp", MosaicFramePart.class));
		resList.add(initAssetsItem("12","frame/icon/img_frame_icon_02.webp", "frame/gif/02.webp"));
	    resList.add(initAssetsItem("13","frame/icon/img_frame_icon_03.webp", "frame/gif/03.webp"));
		resList.add(initAssetsItem("14", "frame/icon/img_frame_icon_05.webp", "frame/gif/05.webp"));
		resList.add(initAssetsItem("15", "frame/icon/img_frame_icon_06.webp", "frame/gif/06.webp"));
		resList.add(initAssetsItem("16","frame/icon/img_frame_icon_07.webp", "frame/gif/07.webp"));
		resList.add(initAssetsItem("17", "frame/icon/img_frame_icon_08.webp", "frame/gif/08.webp"));
		resList.add(initAssetsItem("18","frame/icon/img_frame_icon_09.webp", "frame/gif/09.webp"));
		resList.add(initAssetsItem("19", "frame/icon/img_frame_icon_10.webp", "frame/gif/10.webp"));
		resList.add(initAssetsItem("20","frame/icon/img_frame_icon_11.webp", "frame/rain"));

	}
	/**
	 * The icon type is ASSERT, so GifFrameRes.getIconBitmap decodes this icon from assets with the
	 * extra argument 2. No iconID is set.
	 */
	private GifFrameRes initAssetsItem(String name, String assetsPath,String filePath) {
		GifFrameRes frameRes = new GifFrameRes();
		frameRes.setContext(context);
		frameRes.setName(name);
		frameRes.setIconType(WBRes.LocationType.ASSERT);
		frameRes.setIconFileName(assetsPath);
		frameRes.setFramePath(filePath);
		return frameRes;
	}
	/**
	 * The class is stored as given and is not instantiated here. The raw Class type accepts any
	 * class.
	 */
	private TouchAnimRes initAssetsItem(String name, String assetsPath, Class frameclass){
		TouchAnimRes touchAnimRes=new TouchAnimRes();
		touchAnimRes.setContext(context);
		touchAnimRes.setName(name);
		touchAnimRes.setaClass(frameclass);
		touchAnimRes.setIconFileName(assetsPath);
		touchAnimRes.setIconType(WBRes.LocationType.ASSERT);
		return touchAnimRes;
	}
	@Override
	public int getCount() {
		return resList.size();
	}

	@Override
	public WBRes getRes(int pos) {
		return resList.get(pos);
	}
	
	@Override
	public boolean isRes(String name) {
		return false;
	}

	@Override
	public WBRes getRes(String name) {
		return null;
	}

}
