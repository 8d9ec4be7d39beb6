/*
 * Value pair of a primary and a secondary single output config. Equality accepts any
 * AbstractDualOutConfig whose two getters return equal configs. The hash combines both config
 * hashes, so equal pairs hash alike.
 */
package unnamed;

public final class DualOutConfig extends AbstractDualOutConfig {
    public final SingleOutConfig primaryOutConfig;
    public final SingleOutConfig secondaryOutConfig;

    public DualOutConfig(SingleOutConfig primaryOutConfig, SingleOutConfig secondaryOutConfig) {
        this.primaryOutConfig = primaryOutConfig;
        this.secondaryOutConfig = secondaryOutConfig;
    }

    @Override
    public final OutConfig getPrimaryOutConfig() {
        return this.primaryOutConfig;
    }

    @Override
    public final OutConfig getSecondaryOutConfig() {
        return this.secondaryOutConfig;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractDualOutConfig) {
            AbstractDualOutConfig other = (AbstractDualOutConfig) obj;
            // Both fields must be non-null, since equals is called on them directly.
            if (this.primaryOutConfig.equals(other.getPrimaryOutConfig()) && this.secondaryOutConfig.equals(other.getSecondaryOutConfig())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The primary hash XOR 1000003, times 1000003, then XOR the secondary hash. The order
        // matters, so swapping the two configs generally changes the hash.
        return this.secondaryOutConfig.hashCode() ^ ((this.primaryOutConfig.hashCode() ^ 1000003) * 1000003);
    }

    @Override
    public final String toString() {
        return "DualOutConfig{primaryOutConfig=" + this.primaryOutConfig + ", secondaryOutConfig=" + this.secondaryOutConfig + "}";
    }
}
