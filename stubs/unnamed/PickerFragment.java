package unnamed;

// Stand-in for Material's package-private PickerFragment as DatePickerFragment extends it: the selection listeners.
import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;

public abstract class PickerFragment<S> extends Fragment {
    public final LinkedHashSet<Receiver<S>> listeners = new LinkedHashSet<>();
}
