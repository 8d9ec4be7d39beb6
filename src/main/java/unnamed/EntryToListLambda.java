/*
 * Saver step that turns one key and value entry into a two-element list holding the unchanged key
 * and the value converted by ConverterRegistry.saveValue under the given saving scope.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class EntryToListLambda implements Function2 {
    @Override
    public final Object invoke(Object o, Object o2) {
        SavingScope saverScope = (SavingScope) o;
        TextLayoutRecord.Entry entry = (TextLayoutRecord.Entry) o2;
        Object value = entry.key;
        Object o3 = entry.value;
        return ListFactory.d(new Object[] {value, ConverterRegistry.saveValue(o3, ConverterRegistry.converter, saverScope)});
    }
}
