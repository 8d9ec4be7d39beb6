package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class SearchBarTypeContent implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = (Integer) obj2;
        composer.startReplaceGroup(-276229557);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-276229557, iIntValue, -1, "st.babyli.babylist.design.components.SearchBarType.<anonymous> (BLSearchBar.kt:231)");
        }
        thg textFieldColorsE = y61.e(f48.d.e.a, f48.c.b.b, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return textFieldColorsE;
    }
}
