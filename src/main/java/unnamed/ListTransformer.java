/*
 * Declares a list-to-ArrayList transform and a shared InstanceHolder that is created once, with
 * its own lock object, when the interface is initialized.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface ListTransformer {
    public static final InstanceHolder instance = createInstance();

    static InstanceHolder createInstance() {
        Object lock = new Object();
        return new InstanceHolder(lock);
    }

    ArrayList transform(List list);
}
