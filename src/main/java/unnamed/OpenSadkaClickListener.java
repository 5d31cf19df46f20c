package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zaldafen.salafiapp.QuranActivity;

public final class OpenSadkaClickListener implements View.OnClickListener {
    public final QuranActivity activity;

    public OpenSadkaClickListener(QuranActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        Intent intent = new Intent();
        Context context = activity;
        // Explicit target class, named so this listener does not need the Sadka screen to build;
        // the application context only supplies the package name.
        intent.setClassName(context.getApplicationContext(), "com.zaldafen.salafiapp.SadkaZariyahActivity");
        // Started from the activity context, so FLAG_ACTIVITY_NEW_TASK is not needed.
        context.startActivity(intent);
    }
}
