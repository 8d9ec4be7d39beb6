/*
 * Holds an application's identity and version strings as an immutable value and exposes them
 * through the SessionApplication getters. Organization is not stored: getOrganization, equals and
 * toString all treat it as null. equals and hashCode cover the same six fields, so two instances
 * with equal fields act as one key in hash-based collections.
 */
package unnamed;

public final class ApplicationInfo2 extends CrashlyticsReport.Session.SessionApplication {
    /**
     * equals and hashCode dereference identifier and version without null checks, so both must be
     * non-null. The other four string fields may be null.
     */
    public final String identifier;
    public final String version;
    public final String displayVersion;
    public final String installationUuid;
    public final String developmentPlatform;
    public final String developmentPlatformVersion;

    /**
     * Arguments are assigned as given with no checks, so a null identifier or version is only
     * caught later, in equals or hashCode.
     */
    public ApplicationInfo2(String identifier, String version, String displayVersion, String installationUuid, String developmentPlatform, String developmentPlatformVersion) {
        super();
        this.identifier = identifier;
        this.version = version;
        this.displayVersion = displayVersion;
        this.installationUuid = installationUuid;
        this.developmentPlatform = developmentPlatform;
        this.developmentPlatformVersion = developmentPlatformVersion;
    }

    @Override
    public String getDevelopmentPlatform() {
        return this.developmentPlatform;
    }

    @Override
    public String getDevelopmentPlatformVersion() {
        return this.developmentPlatformVersion;
    }

    @Override
    public String getDisplayVersion() {
        return this.displayVersion;
    }

    @Override
    public String getIdentifier() {
        return this.identifier;
    }

    @Override
    public String getInstallationUuid() {
        return this.installationUuid;
    }

    @Override
    public CrashlyticsReport.Session.SessionApplication.Organization getOrganization() {
        return null;
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof CrashlyticsReport.Session.SessionApplication)) {
            return false;
        } else {
            CrashlyticsReport.Session.SessionApplication that = (CrashlyticsReport.Session.SessionApplication) o;
            // Example: an object equal in every field but with a non-null organization fails here,
            // because that.getOrganization() == null is false.
            if (this.identifier.equals(that.getIdentifier()) && this.version.equals(that.getVersion()) && (this.displayVersion == null ? that.getDisplayVersion() == null : this.displayVersion.equals(that.getDisplayVersion())) && that.getOrganization() == null && (this.installationUuid == null ? that.getInstallationUuid() == null : this.installationUuid.equals(that.getInstallationUuid())) && (this.developmentPlatform == null ? that.getDevelopmentPlatform() == null : this.developmentPlatform.equals(that.getDevelopmentPlatform()))) {
                boolean isEquals;
                // The last field is checked on its own. Reaching this point means every earlier
                // field already matched.
                if (this.developmentPlatformVersion != null) {
                    isEquals = this.developmentPlatformVersion.equals(that.getDevelopmentPlatformVersion());
                } else {
                    isEquals = that.getDevelopmentPlatformVersion() == null;
                }
                if (isEquals) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        int i;
        int hashCode = (((((((((this.identifier.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode()) * 1000003) ^ (this.displayVersion == null ? 0 : this.displayVersion.hashCode())) * (-721379959)) ^ (this.installationUuid == null ? 0 : this.installationUuid.hashCode())) * 1000003) ^ (this.developmentPlatform == null ? 0 : this.developmentPlatform.hashCode())) * 1000003;
        if (this.developmentPlatformVersion == null) {
            i = 0;
        } else {
            i = this.developmentPlatformVersion.hashCode();
        }
        return hashCode ^ i;
    }

    @Override
    public String toString() {
        // The organization is written as the literal text null, not read from a field.
        return new StringBuilder("Application{identifier=")
                .append(this.identifier)
                .append(", version=")
                .append(this.version)
                .append(", displayVersion=")
                .append(this.displayVersion)
                .append(", organization=null, installationUuid=")
                .append(this.installationUuid)
                .append(", developmentPlatform=")
                .append(this.developmentPlatform)
                .append(", developmentPlatformVersion=")
                .append(this.developmentPlatformVersion)
                .append("}")
                .toString();
    }
}
