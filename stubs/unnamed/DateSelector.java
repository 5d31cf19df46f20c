package unnamed;

// Stand-in for Material's DateSelector as DatePickerFragment keeps it: a Parcelable whose input view reports each
// selection to the given receiver.
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.datepicker.CalendarConstraints;

public interface DateSelector<S> extends Parcelable {
    View createInputView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, CalendarConstraints constraints, Receiver<S> receiver);
}
