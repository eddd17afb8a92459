/*
 * Maps each tracked analytics action to the event token string that Adjust expects. Callers use an
 * entry's type value, so each token must stay paired with its own entry.
 */
package com.selrino.provider.utils

enum class AdjustEventType(val type: String) {
    LOGIN("b9qgmb"),
    REGISTER("clpik4"),
    VERIFIED("i1n7ht"),
    CHARGE_WALLET("9knqov"),
    CHOOSE_PAYMENT_OPTION("pug8vh"),
    RISE_TICKET("yvyrpl"),
    REQUEST_ACCEPT("ygs8mq"),
    REQUEST_REJECT("tcgodb"),
    REQUEST_CALL_CLIENT("62sw7u"),
    REQUEST_CANCEL_ORDER("2vxo46"),
    REQUEST_CONFIRM_ARRIVAL("qu3zuk"),
    REQUEST_COMPLETE_ADDONS_STEP("i04xl8"),
    REQUEST_UPLOAD_ADDITIONAL_COST("c6oq49"),
    REQUEST_COMPLETE_VEHICLE_IMAGES_STEP("oj5ie3"),
    REQUEST_WAITING_FOR_PAYMENT("n1gs9v"),
    EMERGENCY_CALL_BUTTON("kkfi9d"),
    EMERGENCY_CALL_SEND_REQUEST_BUTTON("4fgvtl"),
    EMERGENCY_CALL_CANCEL_REQUEST_BUTTON("fnr3o9")

}
