/*
 * Builds a space-separated string of name/version tokens. Entries given at construction are joined
 * once into a fixed prefix, and each accept call appends the entries currently in the shared
 * holder.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class CompositeUserAgent
    implements UserAgentSource
{

    public CompositeUserAgent(Set<VersionEntry> set, InstanceHolder instanceholder)
    {
        prefix = joinEntries(set);
        store = instanceholder;
    }

    /**
     * Joins in the set's iteration order with single spaces and no trailing space. For example,
     * entries (a,1) and (b,2) give "a/1 b/2", and an empty set gives an empty string.
     */
    public static String joinEntries(Set<VersionEntry> set)
    {
        StringBuilder stringbuilder = new StringBuilder();
        for (Iterator<VersionEntry> iterator = set.iterator(); iterator.hasNext();)
        {
            VersionEntry entry = iterator.next();
            stringbuilder.append(entry.getName());
            stringbuilder.append('/');
            stringbuilder.append(entry.getVersion());
            if (iterator.hasNext())
            {
                stringbuilder.append(' ');
            }
        }

        return stringbuilder.toString();
    }

    public final String accept()
    {
        InstanceHolder holder = store;
        Set entries;
        synchronized (holder.entries)
        {
            entries = Collections.unmodifiableSet(holder.entries);
        }
        // An empty holder returns the prefix alone, without a trailing space.
        if (entries.isEmpty())
        {
            return prefix;
        } else
        {
            StringBuilder stringbuilder = (new StringBuilder()).append(prefix).append(' ');
            Set snapshot;
            synchronized (holder.entries)
            {
                snapshot = Collections.unmodifiableSet(holder.entries);
            }
            return stringbuilder.append(joinEntries(snapshot)).toString();
        }
    }

    public final String prefix;
    public final InstanceHolder store;
}
