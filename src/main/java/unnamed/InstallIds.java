/*
 * Immutable value holding three install identifiers, with equality, hashing and a text form over
 * all three. Only crashlyticsInstallId is required; the other two may be null and are compared and
 * hashed in a null-aware way.
 */
package unnamed;

public final class InstallIds {
    public final String crashlyticsInstallId;
    public final String firebaseInstallationId;
    public final String firebaseAuthenticationToken;

    /**
     * A null first argument ends construction through NullChecks.throwNull and throw null; the
     * second and third arguments are stored even when null.
     */
    public InstallIds(String str, String str2, String str3) {
        if (str == null) {
            NullChecks.throwNull("Null crashlyticsInstallId");
            throw null;
        }
        this.crashlyticsInstallId = str;
        this.firebaseInstallationId = str2;
        this.firebaseAuthenticationToken = str3;
    }

    public final String getFirebaseAuthenticationToken() {
        return this.firebaseAuthenticationToken;
    }

    public final String getFirebaseInstallationId() {
        return this.firebaseInstallationId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InstallIds)) {
            return false;
        }
        InstallIds installIds = (InstallIds) obj;
        // crashlyticsInstallId is never null after construction, so it is compared directly
        // without a null test.
        if (!this.crashlyticsInstallId.equals(installIds.crashlyticsInstallId)) {
            return false;
        }
        // Each nullable field matches when both values are null or when String.equals holds; the
        // other instance's values are read through its getters.
        String str = this.firebaseInstallationId;
        if (str == null) {
            if (installIds.getFirebaseInstallationId() != null) {
                return false;
            }
        } else if (!str.equals(installIds.getFirebaseInstallationId())) {
            return false;
        }
        String str2 = this.firebaseAuthenticationToken;
        if (str2 == null) {
            return installIds.getFirebaseAuthenticationToken() == null;
        }
        return str2.equals(installIds.getFirebaseAuthenticationToken());
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Each field's hash is XORed into a running value that is multiplied by 1000003, with null
        // counted as 0. Int overflow wraps, and instances equal under equals get the same hash.
        int hashCode = (((this.crashlyticsInstallId.hashCode() ^ 1000003) * 1000003) ^ (this.firebaseInstallationId == null ? 0 : this.firebaseInstallationId.hashCode())) * 1000003;
        if (this.firebaseAuthenticationToken != null) {
            i = this.firebaseAuthenticationToken.hashCode();
        }
        return hashCode ^ i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InstallIds{crashlyticsInstallId=");
        sb.append(this.crashlyticsInstallId);
        sb.append(", firebaseInstallationId=");
        sb.append(this.firebaseInstallationId);
        sb.append(", firebaseAuthenticationToken=");
        // The text ends with the third field followed by a closing brace.
        return StringBuilders.appendAndFinish(sb, this.firebaseAuthenticationToken, "}");
    }
}
