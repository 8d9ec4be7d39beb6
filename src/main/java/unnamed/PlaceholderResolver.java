/*
 * A Function0 that, when invoked, returns the overlay's selected URL with each placeholder filled
 * in from placeholderValues.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.menu.child.debug.deeplinks.DeeplinkOverlay;

public final class PlaceholderResolver implements Function0 {
    public final DeeplinkOverlay overlay;
    public final MutableStateMap placeholderValues;

    public PlaceholderResolver(DeeplinkOverlay deeplinkOverlay, MutableStateMap mutableStateMap) {
        this.overlay = deeplinkOverlay;
        this.placeholderValues = mutableStateMap;
    }

    @Override
    public final Object invoke() {
        String str = this.overlay.selectedUrl;
        MutableStateMap mutableStateMap = this.placeholderValues;
        // Both getClass calls act as null checks, so a null map or URL throws before any
        // replacement.
        mutableStateMap.getClass();
        str.getClass();
        // Replacements apply in map iteration order to the growing result, so a value that
        // contains another {key} may be replaced again by a later entry.
        for (Map.Entry entry : (Iterable<Map.Entry>) mutableStateMap.entries) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            // "{key}" is replaced by its value, or by the key itself when the value is empty
            str = kotlin.text.c.o(str, StringFormatter.concat("{", key, "}"), value.length() == 0 ? key : value);
        }
        return str;
    }
}
