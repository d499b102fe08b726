/*
 * Holds one title string, passed to the constructor and read back through getTitle.
 */
package com.dalmevex.wallpaper.status.item;

public class WallpaperTitle {

	private int id;
	private String title;
	private String shortdesc;
	private int image;
	private double rating;
	private double price;
	
	/**
	 * Only title is assigned; other fields stay at defaults.
	 */
	public WallpaperTitle(String title)
	{
		this.title=title;
	}

	public String getTitle() {
		return title;
	}
}
