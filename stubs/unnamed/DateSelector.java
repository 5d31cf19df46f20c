/*
 * Material's DateSelector declares many more members, such as getSelection; only this one is kept.
 */
package unnamed;

// Stand-in for Material's DateSelector as DatePickerFragment keeps it: a Parcelable with createInputView.
import android.os.Parcelable;
import android.view.View;

public interface DateSelector<S> extends Parcelable {
    View createInputView();
}
