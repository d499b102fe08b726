/*
 * Stores a wallpaper's title, short description and integer image value, fixed by the constructor
 * and exposed only through getters.
 */
package com.dalmevex.wallpaper.status.item;

public class WallpaperItem {

	private int id;
	private String title;
	private String shortdesc;
	private int image;
	private double rating;
	private double price;
	
	/**
	 * Only title, shortdesc and image are assigned here, leaving id, rating and price at their
	 * defaults of 0 and 0.0.
	 */
	public WallpaperItem(String title, String shortdesc, int image)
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
