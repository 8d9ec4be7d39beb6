/*
 * Wraps a list of values and turns it into a ScalarKeyframeAnimation when asked.
 */
package unnamed;

import java.util.List;

public final class ScalarKeyframeListWrapper extends AbstractSetWrapper {
    @Override // unnamed.AbstractSetWrapper
    public final ScalarKeyframeAnimation createAnimation() {
        // values is cast to List, so a value of any other type makes createAnimation throw
        // ClassCastException.
        return new ScalarKeyframeAnimation((List) this.values);
    }

    public ScalarKeyframeListWrapper() {
        // Always fails before the superclass is initialized.
        super(failConstruction(), 0);
    }

    public ScalarKeyframeListWrapper(Object obj, int i) {
        super(obj, i);
    }

    private static Object failConstruction() {
        throw null;
    }
}
