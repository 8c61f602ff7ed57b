/*
 * Pairs a non-null CityInfo with a checked flag for one filter row. Both are set once in the
 * constructor and only read afterwards, as no setter exists.
 */
package caltatro.petroldiesel.fuelprice.screens.filter;

import kotlin.jvm.internal.Intrinsics;

import caltatro.petroldiesel.fuelprice.model.CityInfo;

public final class FilterItem {
	private boolean checked;
	private final CityInfo city;

	public final boolean getChecked() {
		return this.checked;
	}

	public final CityInfo getCity() {
		return this.city;
	}

	public FilterItem(CityInfo city, boolean checked) {
		super();
		Intrinsics.checkParameterIsNotNull(city, "city");
		this.city = city;
		this.checked = checked;
	}
}
