/*
 * A single lazily made instance that copies asset folders into the file system, using the context
 * it was first given.
 */
package mobi.alriro.magovideo.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
	private static FileUtils fileUtils;
	private Context context;

	private FileUtils(Context context) {
		this.context = context;
	}

	/**
	 * Not synchronized. Later calls ignore their context and reuse the first one.
	 */
	public static FileUtils getInstance(Context context) {
		if (fileUtils == null) {
			fileUtils = new FileUtils(context);
		}
		return fileUtils;
	}

	/**
	 * Copies every file under assetsFolder, subfolders too, into folder, making it when missing.
	 * A file already there is left as it is.
	 */
	public void copyAssetsToSD(String assetsFolder, String folder) {
		// One try covers the whole walk, so the first IOException stops the remaining copies and
		// only prints its stack trace.
		try {
			for (String name : context.getAssets().list(assetsFolder)) {
				String assetPath = assetsFolder + "/" + name;
				File target = new File(folder, name);
				// A path that lists entries counts as a folder: music/sub/b.mp3 is copied to
				// folder/sub/b.mp3 through the recursive call.
				if (context.getAssets().list(assetPath).length > 0) {
					copyAssetsToSD(assetPath, target.getPath());
				} else if (!target.exists()) {
					// Makes the target's folder first, so FileOutputStream can create the file.
					target.getParentFile().mkdirs();
					try (InputStream in = context.getAssets().open(assetPath);
						 OutputStream out = new FileOutputStream(target)) {
						byte[] buffer = new byte[8192];
						int count;
						while ((count = in.read(buffer)) > 0) {
							out.write(buffer, 0, count);
						}
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
