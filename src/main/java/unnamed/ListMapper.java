/*
 * Converts a ProductTag's locales into a list, in the same order. Each LocaleKey is passed to
 * ConverterRegistry.saveValue with the locale converter and the given ItemPredicate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ListMapper implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ItemPredicate itemPredicate = (ItemPredicate) obj;
        List<LocaleKey> locales = ((ProductTag) obj2).locales;
        // The list is sized to the number of locales; a tag with no locales gives an empty list.
        ArrayList arrayList = new ArrayList<>(locales.size());
        int size = ((Collection) locales).size();
        for (int i = 0; i < size; i++) {
            arrayList.add(ConverterRegistry.saveValue((LocaleKey) locales.get(i), ConverterRegistry.localeConverter, itemPredicate));
        }
        return arrayList;
    }
}
