/*
 * Casts its first argument to StatePredicate without using it further, and returns the current
 * value of the second argument's viewState.state cast to DragSourceException.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ViewStateSelector implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        StatePredicate scope = (StatePredicate) obj;
        return (DragSourceException) ((React2) obj2).viewState.state.getValue();
    }
}
