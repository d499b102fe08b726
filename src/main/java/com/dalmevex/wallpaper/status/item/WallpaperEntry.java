/*
 * Holds a wallpaper's title, short description and integer image value, all set once by the
 * constructor and read back through getters.
 */
package com.dalmevex.wallpaper.status.item;

public class WallpaperEntry {

	private int id;
	private String title;
	private String shortdesc;
	private int image;
	private double rating;
	private double price;
	
	/**
	 * Only these three fields are assigned, so id, rating and price keep Java's defaults of 0 and
	 * 0.0.
	 */
	public WallpaperEntry(String title, String shortdesc, int image)
	{
		this.title=title;
		this.shortdesc=shortdesc;
		this.image=image;
	}

	public int getImage() {
		return image;
	}

	public String getShortdesc() {
		return shortdesc;
	}

	public String getTitle() {
		return title;
	}
}
