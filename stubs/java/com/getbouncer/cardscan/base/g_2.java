// Stand-in for the card-scan camera library's card brands (no registry serves it under these names), written from its callers in com/selviren.
package com.getbouncer.cardscan.base;

/**
 * Card brands, each with its display name in {@link #a}.
 */
public enum g_2 {
    VISA("Visa"),
    MASTERCARD("Mastercard"),
    AMEX("American Express"),
    DISCOVER("Discover"),
    DINERS_CLUB("Diners Club"),
    JCB("JCB"),
    UNIONPAY("UnionPay"),
    UNKNOWN("Unknown");

    /** The brand's display name. */
    public final String a;

    g_2(String displayName) {
        this.a = displayName;
    }
}
