/*
 * Immutable value holding an architecture, a library name and a build id, exposed through the
 * getters of the entry type it extends. Equality compares the three strings against any entry of
 * that type through its getters, so another implementation with the same values counts as equal.
 * The hash mixes the three string hashes, so equal values give equal hashes.
 */
package unnamed;

public final class BuildIdMapping extends CrashReport.Details.BuildIdEntry {
    public final String arch;
    public final String libraryName;
    public final String buildId;

    public BuildIdMapping(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }

    @Override
    public final String getArch() {
        return this.arch;
    }

    @Override
    public final String getBuildId() {
        return this.buildId;
    }

    @Override
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CrashReport.Details.BuildIdEntry) {
            CrashReport.Details.BuildIdEntry other = (CrashReport.Details.BuildIdEntry) obj;
            // All three fields must be non-null, because equals is called on them directly.
            if (this.arch.equals(other.getArch()) && this.libraryName.equals(other.getLibraryName()) && this.buildId.equals(other.getBuildId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiply-and-XOR mixing: the arch hash XOR 1000003, times 1000003, XOR the library hash,
        // times 1000003, then XOR the build id hash. A null field throws NullPointerException
        // here.
        return ((((this.arch.hashCode() ^ 1000003) * 1000003) ^ this.libraryName.hashCode()) * 1000003) ^ this.buildId.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BuildIdMappingForArch{arch=");
        sb.append(this.arch);
        sb.append(", libraryName=");
        sb.append(this.libraryName);
        sb.append(", buildId=");
        return StringFormatHelper.finish(sb, this.buildId, "}");
    }
}
