package com.notification.progress.util;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the outside storage utility: whether external storage is mounted, and the other
 * mounted storage folders that the system lists in SECONDARY_STORAGE.
 */
public class StorageHelper {

	public static boolean isExternalStorageAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static List<StorageDir> getStorageDirs() {
		List<StorageDir> dirs = new ArrayList<StorageDir>();
		String secondary = System.getenv("SECONDARY_STORAGE");
		if (secondary != null) {
			for (String path : secondary.split(":")) {
				if (new File(path).canWrite()) {
					dirs.add(new StorageDir(path));
				}
			}
		}
		return dirs;
	}
}
