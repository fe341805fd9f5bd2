/*
 * Holds the fixed list of background choices as a lazily created singleton. The private
 * constructor builds ten asset-backed entries through three initAssetItem overloads: one blur
 * entry, two solid-colour entries, five tiled image entries and two plain image entries. Callers
 * then read them by position or by name through the WBManager methods. The context passed to the
 * first getInstance call is kept and handed to every entry.
 */
package mobi.alriro.magovideo.resources;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import mobi.alriro.ffplayerlib.resource.BlurBackgroundRes;
import mobi.alriro.lib.resource.WBRes;
import mobi.alriro.lib.resource.manager.WBManager;

public class BgImageManager implements WBManager {
	
	private List<WBRes> resList = new ArrayList<WBRes>();
	private Context context;
	
	private static BgImageManager bgImageManager;

	/**
	 * The order of the adds fixes each entry's position for getRes(int) and indexOf, so the blur
	 * entry is at 0 and bg_9 at 9. The context field must be set first, because every overload
	 * reads it.
	 */
	private BgImageManager(Context context){
		this.context=context;

		resList.add(initAssetItem("bg_blur","bg/icon/blur.jpg"));
		resList.add(initAssetItem("bg_1","bg/icon/01.png",Color.WHITE));
		resList.add(initAssetItem("bg_2","bg/icon/02.jpg",Color.BLACK));
		resList.add(initAssetItem("bg_3","bg/icon/03.jpg","bg/img_bg_03.jpg",BgResType.TILE));
		resList.add(initAssetItem("bg_4","bg/icon/04.jpg","bg/img_bg_04.jpg",BgResType.TILE));
		resList.add(initAssetItem("bg_5","bg/icon/05.jpg","bg/img_bg_05.jpg",BgResType.TILE));
		resList.add(initAssetItem("bg_6","bg/icon/06.jpg","bg/img_bg_06.jpg",BgResType.TILE));
		resList.add(initAssetItem("bg_7","bg/icon/07.jpg","bg/img_bg_07.jpg",BgResType.TILE));
		resList.add(initAssetItem("bg_8","bg/icon/08.jpg","bg/img_bg_01.webp",BgResType.IMAGE));
		resList.add(initAssetItem("bg_9","bg/icon/09.jpg","bg/img_bg_02.jpg",BgResType.IMAGE));
	}
	/**
	 * Once the instance exists, later calls ignore their argument and return the entries built
	 * with the first context.
	 */
	public static BgImageManager getInstance(Context context){
		if(bgImageManager==null){
			bgImageManager=new BgImageManager(context);
		}
		return bgImageManager;
	}
	/**
	 * Only IMAGE yields a plain BgImageRes. Any other type, here TILE, yields a BgTileImageRes,
	 * which builds its bitmap by repeating the image. Both the icon and the full image are asset
	 * paths.
	 */
	protected BgImageRes initAssetItem(String showName,String path,String imagePath,BgResType bgResType){
		BgImageRes bgImageRes = null;
		if (bgResType == BgResType.IMAGE) {
			bgImageRes = new BgImageRes();
		}else {
			bgImageRes = new BgTileImageRes();
		}
		bgImageRes.setContext(context);
		bgImageRes.setName(showName);
		bgImageRes.setIconFileName(path);
		bgImageRes.setIconType(WBRes.LocationType.ASSERT);

		bgImageRes.setBgType(bgResType);
		bgImageRes.setImageFileName(imagePath);
		bgImageRes.setImageType(WBRes.LocationType.ASSERT);
		return bgImageRes;
	}
	//模糊
	protected BlurBackgroundRes initAssetItem(String showName,String path){
		BlurBackgroundRes blurBackgroundRes = new BlurBackgroundRes();
		blurBackgroundRes.setContext(context);
		blurBackgroundRes.setName(showName);
		blurBackgroundRes.setIconFileName(path);
		blurBackgroundRes.setIconType(WBRes.LocationType.ASSERT);
		return blurBackgroundRes;
	}
	//纯色
	protected BgImageRes initAssetItem(String showName,String path,int color){
		BgColorImageRes bgImageRes = new BgColorImageRes();
		bgImageRes.setContext(context);
		bgImageRes.setName(showName);
		bgImageRes.setColor(color);
		bgImageRes.setIconType(WBRes.LocationType.ASSERT);
		bgImageRes.setImageType(WBRes.LocationType.ASSERT);
		bgImageRes.setIconFileName(path);
		bgImageRes.setBgType(BgResType.COLOR);
		return bgImageRes;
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
		WBRes bgImageRes=null;
		for (int i = 0; i < resList.size(); i++) {
			WBRes wbRes = resList.get(i);
			if(wbRes.getName().compareTo(name) == 0){
				bgImageRes=wbRes;
				break;
			}
		}
		return bgImageRes;
	}
	
	/**
	 * Returns -1 when res is not in the list.
	 */
	public int indexOf(BgImageRes res){
		return resList.indexOf(res);
	}
}
