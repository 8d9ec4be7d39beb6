/*
 * Value type for a surface configuration made of a type, a size and a stream use case. equals
 * reads the other side through the SurfaceConfigBase getters, so any implementation with matching
 * values compares equal.
 */
package unnamed;

public final class SurfaceConfig extends SurfaceConfigBase {
    public final SurfaceConfigBase.ConfigType configType;
    public final SurfaceConfigBase.ConfigSize configSize;
    public final long streamUseCase;

    public SurfaceConfig(SurfaceConfigBase.ConfigType configType, SurfaceConfigBase.ConfigSize configSize, long streamUseCase) {
        this.configType = configType;
        this.configSize = configSize;
        this.streamUseCase = streamUseCase;
    }

    @Override
    public final SurfaceConfigBase.ConfigSize getConfigSize() {
        return this.configSize;
    }

    @Override
    public final SurfaceConfigBase.ConfigType getConfigType() {
        return this.configType;
    }

    @Override
    public final long getStreamUseCase() {
        return this.streamUseCase;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SurfaceConfigBase) {
            SurfaceConfigBase other = (SurfaceConfigBase) obj;
            // configType and configSize are dereferenced without null checks, so both must be
            // non-null for equals and hashCode; the use case compares with ==.
            if (this.configType.equals(other.getConfigType()) && this.configSize.equals(other.getConfigSize()) && this.streamUseCase == other.getStreamUseCase()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Field hashes are mixed by XOR and multiplication by 1000003 in int arithmetic, which
        // wraps on overflow.
        int hashCode = (((this.configType.hashCode() ^ 1000003) * 1000003) ^ this.configSize.hashCode()) * 1000003;
        long j = this.streamUseCase;
        // The long is folded to an int by XORing its high and low 32 bits, as Long.hashCode does;
        // e.g. 1 and 1L<<32 both contribute 1.
        return ((int) (j ^ (j >>> 32))) ^ hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SurfaceConfig{configType=");
        sb.append(this.configType);
        sb.append(", configSize=");
        sb.append(this.configSize);
        sb.append(", streamUseCase=");
        return StringBuilderUtils.appendAndBuild(this.streamUseCase, "}", sb);
    }
}
