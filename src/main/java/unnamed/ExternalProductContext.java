/*
 * Value object wrapping a nullable Integer id, with equality and hashing based only on that value.
 */
package unnamed;

public final class ExternalProductContext extends NullableIntSource {
    public final Integer originId;

    @Override // unnamed.NullableIntSource
    public final Integer getValue() {
        return this.originId;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality accepts any NullableIntSource, not only this class, and compares its getValue
        // result; two null ids are equal.
        if (obj != this) {
            if (obj instanceof NullableIntSource) {
                NullableIntSource nullableIntSource = (NullableIntSource) obj;
                Integer num = this.originId;
                if (num != null ? num.equals(nullableIntSource.getValue()) : nullableIntSource.getValue() == null) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer num = this.originId;
        // A null id hashes as 0, so the result is 0 ^ 1000003 = 1000003.
        return (num == null ? 0 : num.hashCode()) ^ 1000003;
    }

    @Override
    public final String toString() {
        return TransportContextQueryMapper.appendParts(new StringBuilder("ExternalPRequestContext{originAssociatedProductId="), this.originId, "}");
    }

    public ExternalProductContext(Integer num) {
        this.originId = num;
    }
}
