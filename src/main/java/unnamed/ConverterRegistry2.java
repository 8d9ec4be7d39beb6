/*
 * Keeps a list of entries, each pairing a source class, a target class and a converter, and
 * answers which target classes a given source class can reach.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ConverterRegistry2 {
    public final ArrayList converters = new ArrayList();

    public static final class ConverterEntry<Z, R> {
        public final ResourceConverter<Z, R> converter;
        public final Class<Z> sourceType;
        public final Class<R> targetType;

        public ConverterEntry(Class<Z> sourceType, Class<R> targetType, ResourceConverter<Z, R> converter) {
            this.sourceType = sourceType;
            this.targetType = targetType;
            this.converter = converter;
        }
    }

    /**
     * If cls is already assignable to cls2, returns a one-element list holding cls2 without
     * reading any entries. Otherwise it collects, in list order and without duplicates, the target
     * type of each entry whose source type accepts cls and whose target type is a subtype of cls2.
     * When no entry matches, the result is empty.
     */
    public final synchronized ArrayList getTargetTypes(Class cls, Class cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        if (!cls2.isAssignableFrom(cls)) {
            Iterator it = this.converters.iterator();
            while (it.hasNext()) {
                ConverterRegistry2.ConverterEntry converterEntry = (ConverterRegistry2.ConverterEntry) it.next();
                if (converterEntry.sourceType.isAssignableFrom(cls) && cls2.isAssignableFrom(converterEntry.targetType)) {
                    if (!arrayList.contains(converterEntry.targetType)) {
                        arrayList.add(converterEntry.targetType);
                    }
                }
            }
        } else {
            arrayList.add(cls2);
        }
        return arrayList;
    }

}
