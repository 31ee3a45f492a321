/*
 * Holds the state of one entry in the activity's sound list; the download handler marks entries
 * downloaded and clears their selection.
 */
package cn.garsatix.helper;

public class SoundItem {

	 String title;
	 int index;
	 String filePath;
	 boolean ready;
	 boolean downloaded;
	 boolean selected;

	/**
	 * A new item starts with index 0, an empty path and every flag false.
	 */
	public SoundItem(String title) {
		super();
		this.index = 0;
		this.filePath = "";
		this.title = title;
		this.ready = false;
		this.downloaded = false;
		this.selected = false;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setDownloaded(boolean downloaded) {
		this.downloaded = downloaded;
	}
}
