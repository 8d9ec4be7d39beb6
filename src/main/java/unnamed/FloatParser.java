/*
 * Parses a decimal float from text between start and end, with optional sign, fraction and
 * exponent, returning NaN for malformed or out-of-range input. Digits are folded into a long
 * mantissa while a power of ten is tracked, and the mantissa is then scaled with the two lookup
 * tables. position advances as characters are consumed and is left just past the parsed text, so a
 * caller can read it afterwards to keep scanning.
 */
package unnamed;

public final class FloatParser {
    /**
     * Entry i is 10^-i for i from 0 to 38.
     */
    public static final float POW10_NEGATIVE[] = {1.0f, 0.1f, 0.01f, 0.001f, 1.0E-4f, 1.0E-5f, 1.0E-6f, 1.0E-7f, 1.0E-8f, 1.0E-9f, 1.0E-10f, 1.0E-11f, 1.0E-12f, 1.0E-13f, 1.0E-14f, 1.0E-15f, 1.0E-16f, 1.0E-17f, 1.0E-18f, 1.0E-19f, 1.0E-20f, 1.0E-21f, 1.0E-22f, 1.0E-23f, 1.0E-24f, 1.0E-25f, 1.0E-26f, 1.0E-27f, 1.0E-28f, 1.0E-29f, 1.0E-30f, 1.0E-31f, 1.0E-32f, 1.0E-33f, 1.0E-34f, 1.0E-35f, 1.0E-36f, 1.0E-37f, 1.0E-38f};
    /**
     * Entry i is 10^i for i from 0 to 38; the magnitude check keeps positive exponents at or below
     * 38.
     */
    public static final float POW10_POSITIVE[] = {1.0f, 10.0f, 100.0f, 1000.0f, 10000.0f, 100000.0f, 1000000.0f, 1.0E7f, 1.0E8f, 1.0E9f, 1.0E10f, 1.0E11f, 1.0E12f, 1.0E13f, 1.0E14f, 1.0E15f, 1.0E16f, 1.0E17f, 1.0E18f, 1.0E19f, 1.0E20f, 1.0E21f, 1.0E22f, 1.0E23f, 1.0E24f, 1.0E25f, 1.0E26f, 1.0E27f, 1.0E28f, 1.0E29f, 1.0E30f, 1.0E31f, 1.0E32f, 1.0E33f, 1.0E34f, 1.0E35f, 1.0E36f, 1.0E37f, 1.0E38f};
    public int position;

    public final float parseFloat(int start, int end, String text) {
        this.position = start;
        // An empty range is NaN, with position left at start.
        if (start >= end) {
            return Float.NaN;
        }
        char sign = text.charAt(start);
        boolean negative = false;
        if (sign == '+') {
            this.position++;
        } else if (sign == '-') {
            this.position++;
            negative = true;
        }
        int digitsStart = this.position;
        int significantDigits = 0;
        // Pending zeros between significant digits; afterwards the power of ten to apply.
        int exponent = 0;
        int leadingZeros = 0;
        boolean decimalSeen = false;
        long mantissa = 0;
        int decimalPosition = 0;
        while (true) {
            int index = this.position;
            if (index >= end) {
                break;
            }
            int ch = text.charAt(index);
            // 48 to 57 are '0' to '9' and 46 is '.'; a second '.' or any other character ends the
            // number.
            if (ch != 48) {
                if (ch < 49 || ch > 57) {
                    if (ch != 46 || decimalSeen) {
                        break;
                    }
                    decimalSeen = true;
                    decimalPosition = index - digitsStart;
                } else {
                    // Zeros held back in exponent are multiplied into the mantissa only when a
                    // nonzero digit follows them, so trailing zeros never touch the mantissa.
                    significantDigits += exponent;
                    while (exponent > 0) {
                        // 922337203685477580 is Long.MAX_VALUE / 10: one more digit would overflow
                        if (mantissa > 922337203685477580L) {
                            return Float.NaN;
                        }
                        exponent--;
                        mantissa *= 10;
                    }
                    if (mantissa > 922337203685477580L) {
                        return Float.NaN;
                    }
                    significantDigits++;
                    mantissa = (mantissa * 10) + (ch - 48);
                    if (mantissa < 0) {
                        return Float.NaN;
                    }
                }
            } else if (significantDigits == 0) {
                leadingZeros++;
            } else {
                exponent++;
            }
            this.position++;
        }
        // A point with no digit after it, as in "1.", is rejected.
        if (decimalSeen && this.position == decimalPosition + 1) {
            return Float.NaN;
        }
        // Input of only zeros, such as "0.00", counts as one significant digit with a zero
        // mantissa; no digits at all is NaN.
        if (significantDigits == 0) {
            if (leadingZeros == 0) {
                return Float.NaN;
            }
            significantDigits = 1;
        }
        if (decimalSeen) {
            // With a point the power is recomputed from its place: for "10.5", decimalPosition 2,
            // significantDigits 3 and mantissa 105 give 2 - 0 - 3 = -1, so 10.5. Pending zeros
            // after the point are dropped this way.
            exponent = (decimalPosition - leadingZeros) - significantDigits;
        }
        if (this.position < end) {
            char marker = text.charAt(this.position);
            if (marker == 'E' || marker == 'e') {
                this.position++;
                if (this.position == end) {
                    return Float.NaN;
                }
                char exponentSign = text.charAt(this.position);
                boolean exponentNegative = false;
                boolean exponentAbsent = false;
                if (exponentSign != '+') {
                    if (exponentSign == '-') {
                        this.position++;
                        exponentNegative = true;
                    } else {
                        switch (exponentSign) {
                            default:
                                // A marker not followed by a sign or digit is not an exponent:
                                // position steps back onto it and parsing stops there, so "2ex"
                                // yields 2.
                                this.position--;
                                exponentAbsent = true;
                                break;
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                break;
                        }
                    }
                } else {
                    this.position++;
                }
                if (!exponentAbsent) {
                    int exponentStart = this.position;
                    int exponentValue = 0;
                    while (true) {
                        int index = this.position;
                        if (index >= end) {
                            break;
                        }
                        char digit = text.charAt(index);
                        if (digit >= '0' && digit <= '9') {
                            if (exponentValue > 922337203685477580L) {
                                return Float.NaN;
                            }
                            exponentValue = (exponentValue * 10) + (digit - '0');
                            this.position++;
                        } else {
                            break;
                        }
                    }
                    // A sign with no digits after it, as in "1e+", is NaN.
                    if (this.position == exponentStart) {
                        return Float.NaN;
                    }
                    exponent = exponentNegative ? exponent - exponentValue : exponent + exponentValue;
                }
            }
        }
        // magnitude counts integer digits, e.g. 2 for 10.5; values beyond roughly the float range
        // are NaN.
        int magnitude = significantDigits + exponent;
        if (magnitude > 39 || magnitude < -44) {
            return Float.NaN;
        }
        float value = (float) mantissa;
        if (mantissa != 0) {
            if (exponent > 0) {
                value *= POW10_POSITIVE[exponent];
            } else if (exponent < 0) {
                // The negative table stops at 10^-38, so part of a smaller power is first applied
                // as a 1e-20 multiply in double before the lookup.
                if (exponent < -38) {
                    value = (float) (value * 1.0E-20d);
                    exponent += 20;
                }
                value *= POW10_NEGATIVE[-exponent];
            }
        }
        if (negative) {
            return -value;
        }
        return value;
    }
}
