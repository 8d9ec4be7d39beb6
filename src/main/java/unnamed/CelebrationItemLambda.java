package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class CelebrationItemLambda implements Function4 {
    public final ComposableLambda content;

    public CelebrationItemLambda(ComposableLambda composeLambda) {
        this.content = composeLambda;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedVisibilityScope AnimatedVisibility = (AnimatedVisibilityScope) obj;
        boolean visible = (Boolean) obj2;
        Composer composer = (Composer) obj3;
        int changed = (Integer) obj4;
        AnimatedVisibility.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1944832496, changed, -1, "st.babyli.babylist.feature.registry.checklist.celebration.AnimatedItem.<anonymous> (RegistryChecklistCelebrationOverlay.kt:211)");
        }
        float alpha = visible ? 1.0f : 0.0f;
        Modifier modifier = AlphaModifierKt.alpha(Modifier.Companion, alpha);
        Integer num = 0;
        this.content.invoke(ModifierFactory.INSTANCE, modifier, composer, num);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
