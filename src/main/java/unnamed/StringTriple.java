/*
 * Immutable triple of strings, compared field by field with CrcTables.equal and hashed from all
 * three fields.
 */
package unnamed;

public final class StringTriple {
    public final String first;
    public final String second;
    public final String third;

    public StringTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class must match, so only another StringTriple can be equal.
        if (obj == null || StringTriple.class != obj.getClass()) {
            return false;
        }
        StringTriple stringTriple = (StringTriple) obj;
        return CrcTables.equal(this.first, stringTriple.first) && CrcTables.equal(this.second, stringTriple.second) && CrcTables.equal(this.third, stringTriple.third);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.first.hashCode();
        String second = this.second;
        int secondHash = second != null ? second.hashCode() : 0;
        String third = this.third;
        // Combines as (h1 * 31 + h2) * 31 + h3, with a null second or third counting as 0; for
        // "a", "b", "c" that is (97 * 31 + 98) * 31 + 99 = 96354.
        return ((third != null ? third.hashCode() : 0) + ((secondHash + (hashCode * 31)) * 31));
    }
}
