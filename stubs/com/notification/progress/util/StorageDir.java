package com.notification.progress.util;

/**
 * Stand-in for the outside storage utility: one mounted storage folder.
 */
public class StorageDir {
	public final String path;

	public StorageDir(String path) {
		this.path = path;
	}
}
