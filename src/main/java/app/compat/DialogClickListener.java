package app.compat;

import android.content.DialogInterface;

import com.payfort.fortpaymentsdk.utils.Utils;

// Forwards dialog button clicks to the payment SDK's handler
public final class DialogClickListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // which passes through unchanged as the pressed button or item index.
      Utils.b(dialog, which);
   }
}
