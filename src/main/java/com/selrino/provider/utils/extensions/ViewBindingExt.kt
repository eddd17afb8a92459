/*
 * Attaches one shared click handler, possibly null, to both payment option rows.
 */
package com.selrino.provider.utils.extensions

import com.selrino.provider.databinding.ViewPaymentMethodsBinding

fun ViewPaymentMethodsBinding.setClickListener(body: (() -> Unit)?) {
    rlMadaOption.onClick(body)
    rlCreditCardOption.onClick(body)
}
