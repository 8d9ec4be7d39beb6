/*
 * Immutable name/value pair with value-based equality, a matching hash and a readable string form;
 * either field may be null.
 */
package unnamed;

import java.util.Objects;

public final class Header {
    public final String name;
    public final String value;

    public Header(String str, String str2) {
        this.name = str;
        this.value = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // An exact class match rather than instanceof means an instance of a subclass never
            // equals a Header.
            if (obj != null && Header.class == obj.getClass()) {
                Header header = (Header) obj;
                return Objects.equals(this.name, header.name) && Objects.equals(this.value, header.value);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        int valueHash = 0;
        // A null field hashes as 0. For example, name null and value "a" gives 0 * 31 + 97 = 97.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.value;
        if (str2 != null) {
            valueHash = str2.hashCode();
        }
        return hashCode + valueHash;
    }

    @Override
    public final String toString() {
        return StringBuilders.build(new StringBuilder("Header{name='").append(this.name).append("', value='"), this.value, "'}");
    }
}
