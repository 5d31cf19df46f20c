package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zaldafen.salafiapp.SalatTimeActivity;

/**
 * Opens the salat time method dialog. (R8 had merged it with a Material date picker's internal
 * confirm listener, mode 0, which nothing in the app reaches; that case is left out.)
 */
public final class DialogOrPickerClickListener implements View.OnClickListener {
   public final Object owner;
   public final int mode;

   public DialogOrPickerClickListener(Object owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      SalatTimeActivity activity = (SalatTimeActivity) owner;
      String timeMethod = activity.preferences.getString("TIME_METHOD", "Location");
      // Item 0 is preselected when the stored method is "Location", which is also the default
      // when unset; anything else selects item 1. The order of options must stay in step with
      // this.
      int defaultValue = !"Location".equals(timeMethod) ? 1 : 0;

      CharSequence[] options = new CharSequence[]{
              "লোকেশন এর মাধ্যমে",
              "ম্যানুয়াল লোকেশন (লোকেশন খুঁজুন)"
      };

      AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      builder.setTitle("সালাত টাইমের মাধ্যম");
      builder.setSingleChoiceItems(options, defaultValue, new ChoiceDialogListener(activity, 1));

      AlertDialog alert = builder.create();
      alert.show();
   }
}
