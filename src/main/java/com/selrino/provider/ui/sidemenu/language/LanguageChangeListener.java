package com.selrino.provider.ui.sidemenu.language;

import android.widget.RadioGroup;

import com.selrino.provider.databinding.ActivityPaymentBinding;
import com.selrino.provider.ui.sidemenu.wallet.payment.PaymentActivity;

import kotlin.jvm.functions.Function1;

public final class LanguageChangeListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    public final int index;
    public final Object target;

    public LanguageChangeListener(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int i2 = this.index;
        Object obj = this.target;
        // index decides how target is cast: 0 expects a Function1 for the language dialog, any
        // other value an ActivityPaymentBinding. A target of the other type throws
        // ClassCastException on the first check change.
        switch (i2) {
            case 0:
                LanguageDialog.notifyLanguageSelected((Function1) obj, radioGroup, i);
                return;
            default:
                PaymentActivity.onAmountOptionChecked((ActivityPaymentBinding) obj, radioGroup, i);
                return;
        }
    }
}
