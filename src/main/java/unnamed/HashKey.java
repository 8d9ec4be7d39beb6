/*
 * Value holder whose hash mixes only keyword, keychar and type; items and number do not affect it.
 */
package unnamed;

import java.util.ArrayList;

public final class HashKey {
    public final ArrayList items;
    public final char keychar;
    public final String keyword;
    public final double number;
    public final String type;

    public HashKey(ArrayList items, char keychar, double number, String type, String keyword) {
        this.items = items;
        this.keychar = keychar;
        this.number = number;
        this.type = type;
        this.keyword = keyword;
    }

    public static int combineHash(String s1, char c1, String s2) {
        // Example: c1 = 'a' (97) and s1 null give (97 * 31 + 0) * 31 = 93217, then s2's hash is
        // added. A null s1 hashes as 0, but s2 must be non-null.
        int hash = (c1 * 31 + java.util.Objects.hashCode(s1)) * 31;
        return s2.hashCode() + hash;
    }

    @Override
    public final int hashCode() {
        return combineHash(this.keyword, this.keychar, this.type);
    }
}
