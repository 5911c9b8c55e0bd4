/*
 * Int constants giving each styled attribute's position in the ChapterView and ShopItemView
 * arrays, so code reading attributes can index them by name.
 */
package com.oblalio.snipershooter.styleable;

// Attribute arrays of the custom styleables and the index of each attribute in them

public final class StyleableIds {

	/**
	 * The ChapterView indexes run 0 to 1 for its two entries and the ShopItemView indexes run 0 to
	 * 6 for its seven, so each must stay in step with its array.
	 */
	public static final int ChapterView_chapterNumber = 0;
	public static final int ChapterView_chapterDate = 1;
	public static final int ShopItemView_weaponId = 0;
	public static final int ShopItemView_weaponDrawable = 1;
	public static final int ShopItemView_weaponPrice = 2;
	public static final int ShopItemView_weaponName = 3;
	public static final int ShopItemView_weaponDescription = 4;
	public static final int ShopItemView_weaponSilenced = 5;
	public static final int ShopItemView_weaponDistanceWind = 6;

	public static final int[] ChapterView = 
	{ 2130771968, 2130771969 };
	
	public static final int[] ShopItemView = 
	{ 2130771970, 2130771971, 2130771972, 
		2130771973, 2130771974, 2130771975, 2130771976 };
	
}
