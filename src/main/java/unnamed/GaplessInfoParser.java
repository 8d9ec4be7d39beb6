/*
 * Pulls encoder delay and padding out of iTunSMPB tag text. scanTags walks the tag entries in
 * order and hands each matching text to parseGaplessInfo. It stops at the first text that parses,
 * and both fields stay -1 if none does.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GaplessInfoParser {
    /**
     * The text must start with a space and three groups of eight hex digits separated by spaces.
     * The second and third groups are captured; the first is matched but not kept.
     */
    public static final Pattern pattern = Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");
    public int encoderDelay = -1;
    public int encoderPadding = -1;

    public final boolean parseGaplessInfo(String str) {
        String group;
        Matcher m = pattern.matcher(str);
        if (!m.find()) {
            return false;
        }
        try {
            group = m.group(1);
            int ignored = shh.a;
            // The groups are parsed as base 16. Values above 7FFFFFFF do not fit an int and throw
            // NumberFormatException, which returns false.
            int n = Integer.parseInt(group, 16);
            int p = Integer.parseInt(m.group(2), 16);
            // The fields change only if at least one value is positive. "00000000 00000000"
            // returns false and keeps the earlier values, while a delay of 0x210 with padding 0 is
            // stored.
            if (n <= 0 && p <= 0) {
                return false;
            }
            this.encoderDelay = n;
            this.encoderPadding = p;
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public final void scanTags(i5b tags) {
        int i = 0;
        while (true) {
            i5b.b[] entries = tags.a;
            if (i >= entries.length) {
                return;
            }
            i5b.b b = entries[i];
            // A v83 entry matches on its c key alone. A va9 entry must match both its b domain and
            // its c name. Other entry types are passed over.
            if (b instanceof v83) {
                v83 cf = (v83) b;
                if ("iTunSMPB".equals(cf.c)) {
                    if (parseGaplessInfo(cf.d)) {
                        return;
                    }
                }
            } else if (b instanceof va9) {
                va9 domain = (va9) b;
                if ("com.apple.iTunes".equals(domain.b) && "iTunSMPB".equals(domain.c)) {
                    if (parseGaplessInfo(domain.d)) {
                        return;
                    }
                }
            }
            i++;
        }
    }
}
