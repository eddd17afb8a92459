package com.payfort.fortpaymentsdk;

/** Test side of the payment stand-in: lets a test have its checkout answer paid (its package-private switch). */
public final class Checkout {
    private Checkout() {
    }

    public static void answerPaid(boolean paid) {
        FortSdk.paid = paid;
    }
}
