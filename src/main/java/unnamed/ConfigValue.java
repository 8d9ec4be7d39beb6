/*
 * Holds scheduling settings: a delta, a maximum allowed delay and a set of flags. They are exposed
 * through the ConfigValueBase accessors, with equality, hashing and toString based on all three
 * values.
 */
package unnamed;

import java.util.Set;

public final class ConfigValue extends SchedulingConfig.ConfigValueBase {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set<SchedulingConfig.ConfigFlag> flags;

    public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        // The set is stored by reference, so later changes the caller makes to it show up in
        // equals and hashCode.
        this.flags = flags;
    }

    @Override
    public final long delta() {
        return this.delta;
    }

    @Override
    public final Set<SchedulingConfig.ConfigFlag> flags() {
        return this.flags;
    }

    @Override
    public final long maxAllowedDelay() {
        return this.maxAllowedDelay;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ConfigValueBase can be equal, not only a ConfigValue, because the comparison goes
        // through its accessors; the flag sets compare by Set.equals, so order is ignored.
        if (o instanceof SchedulingConfig.ConfigValueBase) {
            SchedulingConfig.ConfigValueBase configValueBase = (SchedulingConfig.ConfigValueBase) o;
            if (this.delta == configValueBase.delta() && this.maxAllowedDelay == configValueBase.maxAllowedDelay() && this.flags.equals(configValueBase.flags())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.delta;
        long j2 = this.maxAllowedDelay;
        // Each long is folded to an int by xoring its high and low halves, then mixed with the
        // 1000003 multiplier. For example, delta 1 and maxAllowedDelay 0 give ((1000002 * 1000003)
        // ^ 0) * 1000003, wrapping in int, before the flags hash is xored in.
        int iHashCode = (((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ ((int) ((j2 >>> 32) ^ j2))) * 1000003;
        return this.flags.hashCode() ^ iHashCode;
    }

    @Override
    public final String toString() {
        return "ConfigValue{delta=" + this.delta + ", maxAllowedDelay=" + this.maxAllowedDelay + ", flags=" + this.flags + "}";
    }
}
