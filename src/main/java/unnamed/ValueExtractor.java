/*
 * Function2 that returns the count field of its second argument cast to CountHolder; the first
 * argument is cast to ExtractionScope but not used.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ValueExtractor implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ExtractionScope scope = (ExtractionScope) obj;
        CountHolder holder = (CountHolder) obj2;
        return holder.count;
    }
}
