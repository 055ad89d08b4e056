/*
 * Plain holder for one list entry: an asset file name, which getView trims for display, an asset
 * path for playSong, and the drawable resource id of its icon.
 */
package com.ixletro;

public class Song {

	private String fileName;
	private String filePath;
	private int iconRes;

	
	Song(){
		
	}

	public String getFileName() {
		return fileName;
	}

	public void setIconRes(int iconRes) {
		this.iconRes = iconRes;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	
	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	
	public int getIconRes() {
		return iconRes;
	}
	

}
