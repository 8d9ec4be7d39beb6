/*
 * Immutable value holding a token string, a long expiration timestamp and a response code of type
 * hvg.b, returned through the hvg accessors c(), d() and b(). Equality and hashing use all three
 * fields, and the token and response code may be null. The nested Builder collects the same three
 * values in public fields, and a() builds an instance from them.
 */
package unnamed;

public final class AutoValueTokenResult extends hvg {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final hvg.b responseCode;

    public AutoValueTokenResult(String token, long tokenExpirationTimestamp, hvg.b responseCode) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }

    @Override
    public final hvg.b b() {
        return responseCode;
    }

    @Override
    public final String c() {
        return token;
    }

    @Override
    public final long d() {
        return tokenExpirationTimestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof hvg) {
                hvg tokenResult = (hvg) obj;
                String str2 = this.token;
                // Any hvg can be equal to this object, not just this class, because the comparison
                // goes through its accessors; two null tokens count as equal.
                if ((str2 == null ? tokenResult.c() == null : str2.equals(tokenResult.c())) && this.tokenExpirationTimestamp == tokenResult.d()) {
                    hvg.b responseCode = this.responseCode;
                    if (responseCode != null ? responseCode.equals(tokenResult.b()) : tokenResult.b() == null) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.token;
        // Each field is mixed in by XOR and then multiplied by 1000003, and a null token adds 0.
        int hashCode = ((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003;
        long j = this.tokenExpirationTimestamp;
        hvg.b responseCode = this.responseCode;
        // The long timestamp is folded to an int by XORing its high and low 32 bits, the same fold
        // Long.hashCode uses.
        return ((hashCode ^ ((int) ((j >>> 32) ^ j))) * 1000003) ^ (responseCode != null ? responseCode.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str = "TokenResult{token=" + this.token + ", tokenExpirationTimestamp=" + this.tokenExpirationTimestamp + ", responseCode=" + this.responseCode + "}";
        return str;
    }

    public static final class Builder extends hvg.a {
        public String token;
        /**
         * This is a boxed Long, and a() unboxes it for the constructor, so it must be set before
         * a() is called.
         */
        public Long tokenExpirationTimestamp;
        public hvg.b responseCode;

        public Builder() {
        }

        public final AutoValueTokenResult a() {
            String missing = "";
            if (missing.isEmpty()) {
                // The result is built from the builder's current field values, and token and
                // responseCode are passed as they are, even when null.
                return new AutoValueTokenResult(this.token, this.tokenExpirationTimestamp, this.responseCode);
            }
            String str = "Missing required properties:" + missing;
            sn.d(str);
            return null;
        }
    }
}
