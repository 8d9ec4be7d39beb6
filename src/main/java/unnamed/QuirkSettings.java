/*
 * Holds per-quirk overrides and answers whether a given quirk class is enabled. Force-enabled
 * classes always win, and force-disabled ones lose otherwise. Any other class is enabled only when
 * both the global flag and the caller's device flag are true. Instances are compared by value.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Quirk behavior settings.
 */
public final class QuirkSettings {
    public final boolean enabledWhenDeviceHasQuirk;
    public final Set<Class<? extends Quirk>> forceEnabledQuirks;
    public final Set<Class<? extends Quirk>> forceDisabledQuirks;

    public QuirkSettings(
            boolean enabledWhenDeviceHasQuirk,
            HashSet forceEnabledQuirks,
            HashSet forceDisabledQuirks
    ) {
        this.enabledWhenDeviceHasQuirk = enabledWhenDeviceHasQuirk;
        // A null set becomes the empty set. A non-null one is copied, so later changes to the
        // caller's set do not affect this object.
        this.forceEnabledQuirks = (forceEnabledQuirks == null)
                                  ? Collections.EMPTY_SET
                                  : new HashSet<>(forceEnabledQuirks);
        this.forceDisabledQuirks = (forceDisabledQuirks == null)
                                   ? Collections.EMPTY_SET
                                   : new HashSet<>(forceDisabledQuirks);
    }

    public boolean isEnabledFor(
            Class<? extends Quirk> quirkClass,
            boolean canQuirkBeEnabledOnAffectedDevice
    ) {
        // A class in both sets is enabled, since forceEnabledQuirks is checked first. When neither
        // set contains the class, a global flag of true with a device flag of false gives false.
        return forceEnabledQuirks.contains(quirkClass)
                || (!forceDisabledQuirks.contains(quirkClass)
                        && enabledWhenDeviceHasQuirk
                        && canQuirkBeEnabledOnAffectedDevice);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof QuirkSettings)) {
            return false;
        }
        if (this == other) {
            return true;
        }
        QuirkSettings otherQuirkSettings = (QuirkSettings) other;
        // Set equality compares contents only, so settings holding the same classes compare equal
        // whatever order they were added in.
        return enabledWhenDeviceHasQuirk == otherQuirkSettings.enabledWhenDeviceHasQuirk
                && Objects.equals(forceEnabledQuirks, otherQuirkSettings.forceEnabledQuirks)
                && Objects.equals(forceDisabledQuirks, otherQuirkSettings.forceDisabledQuirks);
    }

    @Override
    public int hashCode() {
        return Objects.hash(enabledWhenDeviceHasQuirk, forceEnabledQuirks, forceDisabledQuirks);
    }

    @Override
    public String toString() {
        return "QuirkSettings{"
                + "enabledWhenDeviceHasQuirk=" + enabledWhenDeviceHasQuirk
                + ", forceEnabledQuirks=" + forceEnabledQuirks
                + ", forceDisabledQuirks=" + forceDisabledQuirks
                + '}';
    }

    public QuirkSettings() {
        throw null;
    }
}
