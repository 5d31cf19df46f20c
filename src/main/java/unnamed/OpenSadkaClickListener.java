package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zaldafen.salafiapp.QuranActivity;
import com.zaldafen.salafiapp.SadkaZariyahActivity;

public final class OpenSadkaClickListener implements View.OnClickListener {
    public final QuranActivity activity;

    public OpenSadkaClickListener(QuranActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        Intent intent = new Intent();
        Context context = activity;
        // Explicit target class; the application context only supplies the package name.
        intent.setClass(context.getApplicationContext(), SadkaZariyahActivity.class);
        // Started from the activity context, so FLAG_ACTIVITY_NEW_TASK is not needed.
        context.startActivity(intent);
    }
}
