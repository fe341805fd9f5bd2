/*
 * Runs once at process start: it registers Crashlytics through Fabric, stores the application
 * context in static fields for other code, sets global flags from the locale and the screen width,
 * and loads a shared typeface. The static helpers below then read the screen size through that
 * stored context.
 */
package mobi.alriro.magovideo.application;

import android.content.Context;
import android.graphics.Typeface;
import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.util.Locale;

import mobi.alriro.ffplayerlib.player.AppContext;
import mobi.alriro.lib.sysutillib.ScreenInfoUtil;
import mobi.alriro.magovideo.R;
import mobi.alriro.magovideo.activity.SysConfig;

public class RightVideoApplication extends MultiDexApplication {

	public static Context context;

	public static Typeface TextFont;

	public static boolean isLowPhone ;

	@Override
	public void onCreate() {
		super.onCreate();
		Fabric.with(this, new Crashlytics());
		context = getApplicationContext();
		AppContext.context = context;
		// The player library's save folder name is taken from the app name string, so it follows
		// whatever that string resolves to.
		AppContext.save_folder_name = context.getString(R.string.app_name);
		String language=Locale.getDefault().getLanguage();
		// Only the exact language code zh sets the flag, and nothing here clears it, so every
		// other locale keeps its default.
		if("zh".equals(language)){
			SysConfig.isChina=true;
		}

		TextFont = Typeface.createFromAsset(getAssets(), "home/Gotham_Medium.otf");

		//如果屏幕宽度不大于480
		isLowPhone=ScreenInfoUtil.screenWidth(context)<=480;



	}

	/**
	 * This needs onCreate to have stored context first.
	 */
	public static int PhoneWidth() {
		return ScreenInfoUtil.screenWidth(context);
	}
	/**
	 * Returns height divided by width as a float. For example, a 1920 by 1080 screen gives about
	 * 1.78.
	 */
	public static float HWScale(){
		return (float)ScreenInfoUtil.screenHeight(context)/ScreenInfoUtil.screenWidth(context);
	}

}
