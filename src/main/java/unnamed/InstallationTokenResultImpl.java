/*
 * Immutable value holding an installation token with its creation and expiration timestamps, with
 * value equality against any InstallationTokenResult.
 */
package unnamed;

public final class InstallationTokenResultImpl extends InstallationTokenResult {
    public final long tokenCreationTimestamp;
    public final long tokenExpirationTimestamp;
    public final String token;

    /**
     * Arguments come as expiration, token, then creation, unlike the field order, so callers must
     * pass them in this order.
     */
    public InstallationTokenResultImpl(long tokenExpirationTimestamp, String token, long tokenCreationTimestamp) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.tokenCreationTimestamp = tokenCreationTimestamp;
    }

    @Override
    public final String getToken() {
        return this.token;
    }

    @Override
    public final long getTokenCreationTimestamp() {
        return this.tokenCreationTimestamp;
    }

    @Override
    public final long getTokenExpirationTimestamp() {
        return this.tokenExpirationTimestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal to any InstallationTokenResult, not just this class, when token and both
        // timestamps match; a null token here throws NullPointerException.
        return obj == this ? true : (!(obj instanceof InstallationTokenResult)) ? false : this.token.equals(((InstallationTokenResult) obj).getToken()) && ((InstallationTokenResult) obj).getTokenExpirationTimestamp() == this.tokenExpirationTimestamp && ((InstallationTokenResult) obj).getTokenCreationTimestamp() == this.tokenCreationTimestamp;
    }

    @Override
    public final int hashCode() {
        // Each long is folded to int by xoring its high and low halves, e.g. 0x100000001 folds to
        // 0; the token hash is mixed first, then expiration, each step multiplied by 1000003, and
        // creation is xored in last.
        int h = (this.token.hashCode() ^ 1000003) * 1000003;
        long tokenExpirationTimestamp = this.tokenExpirationTimestamp;
        long tokenCreationTimestamp = this.tokenCreationTimestamp;
        return (int) (tokenCreationTimestamp ^ tokenCreationTimestamp >>> 32) ^ (h ^ (int) (tokenExpirationTimestamp ^ tokenExpirationTimestamp >>> 32)) * 1000003;
    }

    @Override
    public final String toString() {
        return "InstallationTokenResult{token=" + this.token + ", tokenExpirationTimestamp=" + this.tokenExpirationTimestamp + ", tokenCreationTimestamp=" + this.tokenCreationTimestamp + "}";
    }
}
