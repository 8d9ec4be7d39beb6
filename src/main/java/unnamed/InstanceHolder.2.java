/*
 * Holds a volatile static instance slot, null until assigned, and a HashSet of entries for each
 * instance.
 */
package unnamed;

import java.util.HashSet;

public final class InstanceHolder {
    public static volatile InstanceHolder instance = null;

    public final HashSet entries = new HashSet();
}
