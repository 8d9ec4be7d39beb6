package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ThreeArgComposeLambda implements Function3 {
    public final int kind;

    public ThreeArgComposeLambda(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                AppBarScope appBarScope = (AppBarScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                appBarScope.getClass();
                if (composer.shouldExecute(((intValue & 17) ^ 16) != 0, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(960275940, intValue, -1, "st.babyli.babylist.feature.unifiedsearch.ComposableSingletons$UnifiedSearchStoresUiKt.lambda$960275940.<anonymous> (UnifiedSearchStoresUi.kt:58)");
                    }
                    ImageKt.Image(s6c.a(st.babyli.babylist.R.drawable.wysiwyg_ic_search_deemphasized, 0, composer), null, rlf.m(Modifier.Companion, 20.0f), null, null, 0.0f, null, composer, 56, 120);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                DeeplinkParser deeplinkParser = (DeeplinkParser) obj;
                AnalyticsEvents.EventLocation eventLocation2 = (AnalyticsEvents.EventLocation) obj2;
                String str = (String) obj3;
                deeplinkParser.getClass();
                eventLocation2.getClass();
                str.getClass();
                return new SearchFromUrl(str);
        }
    }
}
