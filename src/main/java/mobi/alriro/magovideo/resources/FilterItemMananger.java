/*
 * Lazily created singleton listing eight GPU video filter choices in the order the constructor
 * adds them. Each choice pairs an asset icon with an accent colour and a GPUFilterType. Callers
 * read entries by position through getCount and getRes(int). The context from the first
 * getInstance call is handed to every entry and is not stored in a field.
 */
package mobi.alriro.magovideo.resources;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import mobi.alriro.ffplayerlib.resource.FilterRes;
import mobi.alriro.lib.filter.gpu.GPUFilterType;
import mobi.alriro.lib.resource.WBRes;
import mobi.alriro.lib.resource.manager.WBManager;

public class FilterItemMananger implements WBManager {
	
	private List<WBRes> resList;
	private static FilterItemMananger itemManager;
	
	/**
	 * Only the first caller's context is used; later arguments are ignored once the instance
	 * exists.
	 */
	public static FilterItemMananger getInstance(Context context){
		if(itemManager==null){
			itemManager=new FilterItemMananger(context);
		}
		return itemManager;
	}
	
	/**
	 * Names are the position strings 1 to 8, while the icon file numbers follow a different order,
	 * so the order of the adds decides each filter's position. Two entries share the colour
	 * #ff6b7d.
	 */
	private FilterItemMananger(Context context){
		resList=new ArrayList<WBRes>();
		// parseColor reads #RRGGBB as fully opaque. For example, #999999 on the gray entry becomes
		// 0xFF999999.
		resList.add(initAssetsItem(context,"1","filter/icon/img_effect_icon_08.webp", Color.parseColor("#ff6b7d"), GPUFilterType.VIDEO_RGB));
		resList.add(initAssetsItem(context,"2","filter/icon/img_effect_icon_01.webp", Color.parseColor("#de866c"), GPUFilterType.RIGHT_MIRROR));
		resList.add(initAssetsItem(context,"3","filter/icon/img_effect_icon_02.webp", Color.parseColor("#ff9bcb"), GPUFilterType.FOUR_GRID));
		resList.add(initAssetsItem(context,"4","filter/icon/img_effect_icon_03.webp", Color.parseColor("#e4a5c7"), GPUFilterType.VIDEO_BIG2));
		resList.add(initAssetsItem(context,"5","filter/icon/img_effect_icon_04.webp", Color.parseColor("#d6a388"), GPUFilterType.VIDEO_INVERT));
		resList.add(initAssetsItem(context,"6","filter/icon/img_effect_icon_05.webp", Color.parseColor("#ff90bc"), GPUFilterType.VIDEO_BIG1));
		resList.add(initAssetsItem(context,"7","filter/icon/img_effect_icon_06.webp", Color.parseColor("#999999"), GPUFilterType.VIDEO_GRAY));
		resList.add(initAssetsItem(context,"8","filter/icon/img_effect_icon_07.webp", Color.parseColor("#ff6b7d"), GPUFilterType.SPOTLIGHT));
	}
	/**
	 * Only an icon is set; the effect itself is identified by gpuFilterType, with no image file
	 * behind it.
	 */
	private FilterRes initAssetsItem(Context context,String name,String assetsPath,int color,GPUFilterType gpuFilterType){
		FilterRes filterRes=new FilterRes();
		filterRes.setContext(context);
		filterRes.setName(name);
		filterRes.setIconType(WBRes.LocationType.ASSERT);
		filterRes.setIconFileName(assetsPath);
		filterRes.setColor(color);
		filterRes.setGpuFilterType(gpuFilterType);
		return filterRes;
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
