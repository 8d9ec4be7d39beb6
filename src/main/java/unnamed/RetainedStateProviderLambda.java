/*
 * Composable function with two uses chosen by the constructor. One renders the home screen
 * content; the other provides a saved-value registry scoped to a unique key around retained
 * content. The three Object fields hold different types per mode and are cast back in invoke, so
 * each mode reads them exactly as its constructor stored them.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.home.HomeUiKt;

public final class RetainedStateProviderLambda implements Function2 {
    // 0: home content, 1: retained state provider content
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Home mode: the modifier, session store and go-to-home callback go into first, second and
     * third.
     */
    public RetainedStateProviderLambda(Modifier modifier2, SessionStore3 sessionStore3, Function1 function1, int i) {
        this.mode = 0;
        this.first = modifier2;
        this.second = sessionStore3;
        this.third = function1;
    }

    /**
     * Retained mode: the key goes in first, the composable content in second and the cache in
     * third.
     */
    public RetainedStateProviderLambda(String uniqueKey, ComposableLambda content, CacheStore cache) {
        this.mode = 1;
        this.first = uniqueKey;
        this.second = content;
        this.third = cache;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        int i = this.mode;
        boolean enabled = true;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0: {
                Modifier modifier = (Modifier) obj3;
                SessionStore3 store = (SessionStore3) obj2;
                Function1 goToHome = (Function1) obj;
                Composer composer = (Composer) p0;
                // The changed flags are built from 1 alone, so p1 is ignored and every call passes
                // only bit 0.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                HomeUiKt.HomeContent(modifier, store, goToHome, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                String uniqueKey = (String) obj3;
                ComposableLambda content = (ComposableLambda) obj2;
                CacheStore cacheStore = (CacheStore) obj;
                Composer composer2 = (Composer) p0;
                int changed2 = (Integer) p1;
                if (composer2.shouldExecute((changed2 & 3) == 2 ? false : enabled, changed2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1918579862, changed2, -1, "com.slack.circuit.retained.RetainedStateHolderImpl.RetainedStateProvider.<anonymous> (RetainedStateHolder.kt:48)");
                    }
                    // A movable group keyed by uniqueKey lets the remembered values below follow
                    // this key if it moves among siblings, rather than staying tied to position.
                    composer2.startMovableGroup(uniqueKey);
                    Object rememberedValue = composer2.rememberedValue();
                    // The flag object is created once per group and reused on later compositions.
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new CacheEntryFlag(0);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    CacheEntryFlag isRemembering = (CacheEntryFlag) rememberedValue;
                    // The saveable registry is keyed by uniqueKey. It receives the same flag
                    // object that is handed to the content lambda, so both share one instance.
                    SavedValueRegistry registry = RememberSaveableKt.rememberSaveable(new Object[0], uniqueKey, isRemembering, composer2, 384, 0);
                    // The registry is exposed to the content through LocalSavedValueRegistry.
                    // rememberComposableLambda keeps one lambda instance across recompositions.
                    CompositionLocalProviderKt.CompositionLocalProvider(RememberSaveableKt.LocalSavedValueRegistry.provides(registry), ComposableLambdaKt.rememberComposableLambda(-2123529496, true, new RetainedContentLambda(content, cacheStore, uniqueKey, isRemembering), composer2, 54), composer2, 56);
                    // Must pair with startMovableGroup before the trace ends.
                    composer2.endMovableGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
