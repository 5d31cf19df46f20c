/*
 * Fragment that hosts a DateSelector's input view and forwards each date the user picks to the
 * listeners inherited from PickerFragment. Its three settings travel in a Bundle: onCreate reads
 * them from the saved state when there is one and otherwise from the arguments.
 * onSaveInstanceState writes them back under the same keys, so a recreated fragment restores the
 * same settings.
 */
package unnamed;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.datepicker.CalendarConstraints;

import java.util.Iterator;

public final class DatePickerFragment<S> extends PickerFragment<S> {
	public int themeResId;
	public DateSelector<S> dateSelector;
	public CalendarConstraints calendarConstraints;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On first creation the arguments must be set and carry these keys; a null bundle here
		// throws NullPointerException.
		Bundle bundle = savedInstanceState != null ? savedInstanceState : getArguments();
		themeResId = bundle.getInt("THEME_RES_ID_KEY");
		dateSelector = (DateSelector)bundle.getParcelable("DATE_SELECTOR_KEY");
		calendarConstraints = (CalendarConstraints)bundle.getParcelable((
				"CALENDAR_CONSTRAINTS_KEY"));
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Cloning the inflater with a ContextThemeWrapper makes every view the selector inflates
		// use themeResId.
		inflater = inflater.cloneInContext(new ContextThemeWrapper(getContext(), themeResId));
		DateSelector<S> dateSelector = this.dateSelector;
		Receiver receiver = new Receiver<S>() {
			@Override
			public final void receive(S date) {
				// Every listener registered at the moment of selection receives the date, in the
				// collection's iteration order.
				Iterator<Receiver<S>> iterator = DatePickerFragment.this.listeners.iterator();
				while (iterator.hasNext()) {
					iterator.next().receive(date);
				}
			}
		};
		return dateSelector.createInputView(inflater, container, savedInstanceState, calendarConstraints, receiver);
	}
	
	@Override
	public final void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		bundle.putInt("THEME_RES_ID_KEY", themeResId);
		bundle.putParcelable("DATE_SELECTOR_KEY", dateSelector);
		bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", calendarConstraints);
	}
}
