/*
 * Holds two mutable strings with value equality: equals and hashCode each handle both fields
 * null-safely, so pairs with equal fields, including pairs with both fields null, are equal and
 * hash alike.
 */
package unnamed;

public final class StringPair<T> {
    public String first;
    public String second;

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof StringPair)) {
            return false;
        }
        StringPair pair = (StringPair) other;
        Object otherFirst = pair.first;
        Object ownFirst = this.first;
        if (otherFirst != ownFirst && (otherFirst == null || !otherFirst.equals(ownFirst))) {
            return false;
        }
        Object otherSecond = pair.second;
        Object ownSecond = this.second;
        return otherSecond == ownSecond || (otherSecond != null && otherSecond.equals(ownSecond));
    }

    @Override
    public final int hashCode() {
        String str = this.first;
        int hashCode = str == null ? 0 : str.hashCode();
        String str2 = this.second;
        // XOR makes the hash order-insensitive, so ("a","b") and ("b","a") hash the same while
        // remaining unequal; a pair whose two fields are equal hashes to 0.
        return hashCode ^ (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
