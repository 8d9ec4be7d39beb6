/*
 * Immutable key of five strings, any of which may be null, with equality and hashing over all five
 * in order.
 */
package unnamed;

public final class FiveStringKey {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;

    public FiveStringKey(String str, String str2, String str3, String str4, String str5) {
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.fourth = str4;
        this.fifth = str5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FiveStringKey)) {
            return false;
        }
        FiveStringKey fiveStringKey = (FiveStringKey) obj;
        // Fields are compared pairwise, in order, through CrcTables.equal, and the first mismatch
        // ends the check.
        return CrcTables.equal(this.first, fiveStringKey.first) && CrcTables.equal(this.second, fiveStringKey.second) && CrcTables.equal(this.third, fiveStringKey.third) && CrcTables.equal(this.fourth, fiveStringKey.fourth) && CrcTables.equal(this.fifth, fiveStringKey.fifth);
    }

    @Override
    public final int hashCode() {
        String str = this.first;
        // The hash uses a multiplier of 31, seeded with 527, and a null field adds 0. With all
        // five fields null the result is 486695567; larger sums wrap on int overflow.
        int iHashCode = ((str != null ? str.hashCode() : 0) + 527) * 31;
        String str2 = this.second;
        int iHashCode2 = (iHashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.third;
        int iHashCode3 = (iHashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.fourth;
        int iHashCode4 = (iHashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.fifth;
        return iHashCode4 + (str5 != null ? str5.hashCode() : 0);
    }
}
