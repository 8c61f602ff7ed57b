package caltatro.petroldiesel.fuelprice.screens.filter;

import k.x.d.h_2;

import caltatro.petroldiesel.fuelprice.model.City2;

/**
 * checked has no setter, so a toggled row needs a new FilterItem for the diff to see it.
 */
public final class FilterItem {
	private boolean checked;
	private final City2 city;

	public final boolean getChecked() {
		return this.checked;
	}

	public final City2 getCity() {
		return this.city;
	}

	public FilterItem(City2 city, boolean checked) {
		super();
		h_2.c(city, "city");
		this.city = city;
		this.checked = checked;
	}
}
