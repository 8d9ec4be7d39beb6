package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSwitchLambda implements Function2 {
    public final int kind;

    public ComposableSwitchLambda(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        boolean z = true;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) == 2) {
                    z = false;
                }
                if (composer.shouldExecute(z, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(107933782, intValue, -1, "st.babyli.babylist.feature.chat.ComposableSingletons$SierraChatActivityKt.lambda$107933782.<anonymous> (SierraChatActivity.kt:60)");
                    }
                    TextComponent.render(StringResources_androidKt.stringResource(R.string.composable_switch_lambda, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyle2.copyWith(ColorTokens2.baseStyle(), StyleConstants.ACCENT, 0L, null, null, null, 0L, null, null, 0L, null, null, 16777214), composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                DeeplinkContext deeplinkContext = (DeeplinkContext) obj;
                String str = (String) obj2;
                deeplinkContext.getClass();
                str.getClass();
                deeplinkContext.config.getClass();
                return Boolean.valueOf(DeepLinkParser.INSTANCE.matchesPathSegments(str, true, ListBuilderUtils.singletonList("birth-announcements")));
        }
    }
}
