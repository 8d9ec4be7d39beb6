/*
 * Stream combiner that merges two collector builders by folding the second builder's key and items
 * into the first and returning that same first builder.
 */
package unnamed;

import java.util.function.BinaryOperator;

public final class CollectorMerger implements BinaryOperator {
    @Override
    public final Object apply(Object obj, Object obj2) {
        BaseCollection.CollectorBuilder builder = (ListCollection.CollectorInput) obj;
        BaseCollection.CollectorBuilder other = (ListCollection.CollectorInput) obj2;
        Object[] objArr = other.items;
        builder.accumulate(other.key, objArr);
        return builder;
    }
}
