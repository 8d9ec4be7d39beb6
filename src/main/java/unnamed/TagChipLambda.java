package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class TagChipLambda implements Function4 {
    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Modifier modifier = (Modifier) obj;
        Function0 function0 = (Function0) obj2;
        Composer composer = (Composer) obj3;
        int intValue = ((Integer) obj4).intValue();
        modifier.getClass();
        function0.getClass();
        composer.startReplaceableGroup(97939829);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(97939829, intValue, -1, "st.babyli.babylist.design.components.TagChip.<anonymous> (BLChip.kt:50)");
        }
        Modifier clickable = ClickableModifier.clickable(modifier, 0.0F, null, null, 0L, null, function0, composer, intValue & 0xe | intValue << 21 & 0xe000000, 127);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return clickable;
    }
}
