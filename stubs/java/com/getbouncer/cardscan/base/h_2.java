// Stand-in for the card-scan camera library's card brand rules (no registry serves it under these names), written from its callers in com/selviren.
package com.getbouncer.cardscan.base;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import st.babyli.babylist.R;

/**
 * Card brand rules: the brand a card number belongs to, read from its leading digits (the
 * issuer ranges the brands publish), and the icon shown for a brand once a card is read.
 */
public final class h_2 {

    /** Icon of each brand (the library's brand art is not here: one placeholder serves all). */
    public static final Map<g_2, Integer> h;

    static {
        Map<g_2, Integer> icons = new EnumMap<>(g_2.class);
        for (g_2 brand : g_2.values()) {
            if (brand != g_2.UNKNOWN) {
                icons.put(brand, R.drawable.cardscan_brand_placeholder);
            }
        }
        h = Collections.unmodifiableMap(icons);
    }

    private h_2() {
    }

    /**
     * The brand of {@code pan} (spaces and dashes are ignored), or {@link g_2#UNKNOWN}. When
     * {@code checkLength} is true the number must also have a length the brand issues.
     */
    public static g_2 a(String pan, boolean checkLength) {
        if (pan == null) {
            return g_2.UNKNOWN;
        }
        String digits = pan.replaceAll("[\\s-]", "");
        if (digits.isEmpty() || !digits.matches("\\d+")) {
            return g_2.UNKNOWN;
        }
        g_2 brand = brandOfPrefix(digits);
        if (checkLength && brand != g_2.UNKNOWN && !hasBrandLength(brand, digits.length())) {
            return g_2.UNKNOWN;
        }
        return brand;
    }

    private static g_2 brandOfPrefix(String digits) {
        int two = prefix(digits, 2);
        int three = prefix(digits, 3);
        int four = prefix(digits, 4);
        int six = prefix(digits, 6);
        if (digits.startsWith("4")) {
            return g_2.VISA;
        }
        if (two == 34 || two == 37) {
            return g_2.AMEX;
        }
        if ((two >= 51 && two <= 55) || (four >= 2221 && four <= 2720)) {
            return g_2.MASTERCARD;
        }
        if (four == 6011 || two == 65 || (three >= 644 && three <= 649)
                || (six >= 622126 && six <= 622925)) {
            return g_2.DISCOVER;
        }
        if (two == 62) {
            return g_2.UNIONPAY;
        }
        if (four >= 3528 && four <= 3589) {
            return g_2.JCB;
        }
        if ((three >= 300 && three <= 305) || two == 36 || two == 38 || two == 39) {
            return g_2.DINERS_CLUB;
        }
        return g_2.UNKNOWN;
    }

    private static boolean hasBrandLength(g_2 brand, int length) {
        switch (brand) {
            case VISA:
                return length == 13 || length == 16 || length == 19;
            case AMEX:
                return length == 15;
            case MASTERCARD:
                return length == 16;
            case DINERS_CLUB:
                return length >= 14 && length <= 19;
            default:
                return length >= 16 && length <= 19;
        }
    }

    /** The first {@code count} digits as a number, or -1 when the number is shorter. */
    private static int prefix(String digits, int count) {
        return digits.length() < count ? -1 : Integer.parseInt(digits.substring(0, count));
    }
}
