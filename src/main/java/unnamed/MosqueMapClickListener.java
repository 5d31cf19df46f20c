/*
 * Click handler that asks a map app to search for mosques through a geo URI. If no app can handle
 * the intent, it logs the error and shows a short Bengali toast instead.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.zaldafen.salafiapp.MainActivity;

public final class MosqueMapClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MosqueMapClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        // The 0,0 coordinates plus a q parameter ask the map app to search for the encoded text
        // rather than show a fixed point.
        Uri gmmIntentUri = Uri.parse((("geo:0,0?q=") + Uri.encode("Mosque")));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        try {
            activity.startActivity(mapIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(activity, "আপনার ফোনে কোনো ম্যাপ অ্যাপ পাওয়া যায়নি।", Toast.LENGTH_SHORT).show();
        }
    }
}
