package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zaldafen.salafiapp.SalatTimeActivity;

import java.util.Iterator;

/**
 * One listener class serves two buttons, and mode selects the behaviour. The owner must match the
 * type that mode expects, or the cast fails.
 */
public final class DialogOrPickerClickListener implements View.OnClickListener {
   public final Object owner;
   public final int mode; // 0: date picker confirmation, otherwise: salat time method dialog

   public DialogOrPickerClickListener(Object owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      if (mode == 0) {
         com.google.android.material.datepicker.e picker = (com.google.android.material.datepicker.e) owner;
         Iterator iterator = picker.b.iterator();

         while(iterator.hasNext()) {
            ConfirmListener listener = (ConfirmListener) iterator.next();
            // Called once per listener, just before that listener's onConfirm.
            picker.b().D();
            listener.onConfirm();
         }

         // The picker is dismissed only after all confirm listeners have run.
         picker.dismiss();
      } else {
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
}
