/*
 * Abstract holder of a name, an enabled flag and a tag list. The list is wrapped read-only, so
 * writes through tags fail, but later changes to the passed list show through.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class NamedTagSet implements ItemMapper<NamedTagSet> {

    public final String name;
    public final List<String> tags;
    public final boolean enabled;

    public NamedTagSet(
            final String name,
            final boolean enabled,
            final List tags) {

        this.name = name;
        this.tags = Collections.unmodifiableList(tags);
        this.enabled = enabled;
    }
}
