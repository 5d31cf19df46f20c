/*
 * Filters the location lists as the user types. In city mode it filters countryResults into
 * cityResults by place_name. Otherwise it filters activity.countries into placeResults by name.
 * Each change sets a new adapter on the matching list.
 */
package com.zaldafen.salafiapp;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.HashMap;

public final class LocationSearchWatcher implements TextWatcher {
	public final ManualLocationActivity activity;

	public LocationSearchWatcher(ManualLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		String query = s.toString();
		ArrayList<HashMap<String, Object>> cityList = activity.placeResults;
		ArrayList<HashMap<String, Object>> filteredCities = activity.cityResults;
		ArrayList<HashMap<String, Object>> countryList = activity.countryResults;

		if (activity.showingCities) {
			// An empty query skips filterList and shows the unfiltered source; in city mode that
			// source is countryResults, shown through a CityAdapter.
			if (query.isEmpty()) {
				activity.cityList.setAdapter(activity.new CityAdapter(countryList));
				return;
			}
			activity.filterList(countryList, filteredCities, "place_name", query);
			activity.cityList.setAdapter(activity.new CityAdapter(filteredCities));
		} else {
			if (query.isEmpty()) {
				activity.countryList.setAdapter(activity.new CountryAdapter(activity.countries));
				return;
			}
			activity.filterList(activity.countries, cityList, "name", query);
			activity.countryList.setAdapter(activity.new CountryAdapter(cityList));
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}
}
