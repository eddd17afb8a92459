/*
 * Serves two unrelated radio groups: the index picks how the untyped target is cast and which
 * static handler receives the group and checked id.
 */
package com.selrino.provider.ui.sidemenu.language;

import android.widget.RadioGroup;

import com.selrino.provider.databinding.ActivityPaymentBinding;
import com.selrino.provider.ui.sidemenu.wallet.payment.PaymentActivity;

import kotlin.jvm.functions.Function1;

public final class LanguageChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final int index;
    /**
     * Must be a Function1 when index is 0 and an ActivityPaymentBinding otherwise, or the cast
     * throws ClassCastException.
     */
    public final Object target;

    public LanguageChangeListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (this.index) {
            case 0:
                LanguageDialog.notifyLanguageSelected((Function1) this.target, radioGroup, checkedId);
                return;
            default:
                PaymentActivity.onAmountOptionChecked((ActivityPaymentBinding) this.target, radioGroup, checkedId);
                return;
        }
    }
}
