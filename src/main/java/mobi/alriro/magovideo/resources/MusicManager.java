/*
 * Lazily created singleton of the music choices: two entries without audio, None and My Music,
 * followed by ten bundled tracks. Each track has an asset path, a native path made by appending
 * the same file name to HomeActivity.dir, an asset icon and a total-time value. Callers can take
 * the whole list through getResList or single entries by position through getRes(int).
 */
package mobi.alriro.magovideo.resources;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import mobi.alriro.ffplayerlib.resource.MusicRes;
import mobi.alriro.lib.resource.WBRes;
import mobi.alriro.lib.resource.manager.WBManager;
import mobi.alriro.magovideo.activity.HomeActivity;

public class MusicManager implements WBManager {

	private List<MusicRes> resList;
	private Context context;

	private static MusicManager manager;

	public static MusicManager getInstance(Context context) {
		if (manager == null) {
			manager = new MusicManager(context);
		}
		return manager;
	}

	/**
	 * HomeActivity.dir is read only here, when the first getInstance call builds the list, so the
	 * native paths keep whatever value dir held at that moment. For example, a dir of /x/ gives
	 * /x/Do_It_Right.mp3.
	 */
	private MusicManager(Context context) {
		this.context = context;
		resList = new ArrayList<MusicRes>();
		// The first two entries have empty paths and a total time of 0, so the first bundled track
		// sits at position 2.
		resList.add(initItem("None", "", "","music/icons/img_music_icon_none.png", 0));
		resList.add(initItem("My Music", "", "","music/icons/img_music_icon_library.png", 0));
		// The native file name matches the asset file name, so each track maps to exactly one file
		// under dir.
		resList.add(initItem("Do it right", "music/Do_It_Right.mp3", HomeActivity.dir+"Do_It_Right.mp3","music/icons/img_music_icon_14.png", 31000));
		resList.add(initItem("Dell", "music/The_Farmer_In_The_Dell.mp3", HomeActivity.dir+"The_Farmer_In_The_Dell.mp3","music/icons/img_music_icon_12.png", 19000));
		resList.add(initItem("Little star", "music/Twinkle_Twinkle_Little_Star_vocal.mp3", HomeActivity.dir+"Twinkle_Twinkle_Little_Star_vocal.mp3","music/icons/img_music_icon_13.png", 35000));
		resList.add(initItem("Apart", "music/Apart1.mp3", HomeActivity.dir+"Apart1.mp3","music/icons/img_music_icon_apart.png", 29000));
		resList.add(initItem("Automatic", "music/Automatic1.mp3", HomeActivity.dir+"Automatic1.mp3","music/icons/img_music_icon_automatic.png", 28000));
		resList.add(initItem("Boom", "music/Boom.mp3", HomeActivity.dir+"Boom.mp3","music/icons/img_music_icon_boom.png", 29000));
		resList.add(initItem("Brightersun", "music/BrighterSun1.mp3", HomeActivity.dir+"BrighterSun1.mp3","music/icons/img_music_icon_brightersun.png", 26000));
		resList.add(initItem("DDJ", "music/DDJ1.mp3", HomeActivity.dir+"DDJ1.mp3","music/icons/img_music_icon_ddj.png", 33000));
		resList.add(initItem("It'sAlright", "music/ItsAlright1.mp3", HomeActivity.dir+"ItsAlright1.mp3","music/icons/img_music_icon_itsalright.png", 33000));
		resList.add(initItem("Shalala", "music/Shalala.mp3", HomeActivity.dir+"Shalala.mp3","music/icons/img_music_icon_shalalala.png", 30000));
	}

	/**
	 * The title goes into setMusicName only; setName, which the other managers use, is not called.
	 */
	private MusicRes initItem(String musicName, String assetsPath,String nativePath,
			String iconPath, int musicTotalTime) {
		MusicRes musicRes = new MusicRes();
		musicRes.setContext(context);
		musicRes.setMusicName(musicName);
		musicRes.setMusicAssetsPath(assetsPath);
		musicRes.setMusicNativePath(nativePath);
		musicRes.setMusicTotalTime(musicTotalTime);
		musicRes.setIconFileName(iconPath);
		musicRes.setIconType(WBRes.LocationType.ASSERT);
		return musicRes;
	}

	/**
	 * Returns the manager's own list rather than a copy, so any change a caller makes shows up in
	 * getCount and getRes.
	 */
	public List<MusicRes> getResList() {
		return resList;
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
