/*
 * Looks a pedestrian can take; Bystander.create uses st_normal.
 */
package com.oblalio.snipershooter.pedestrian;

public enum PersonAppearance
{
	st_normal,
	st_ak47,
	st_beret,
	st_biker,
	st_bluecap,
	st_cap,
	st_country,
	st_police,
	st_suitcase,
	st_sunglasses,
	st_woman,
	st_irritated,
}
