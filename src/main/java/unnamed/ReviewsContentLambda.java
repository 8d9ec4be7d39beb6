/*
 * Content lambda for the reviews list: it lays out a full-width LazyColumn padded by 16, whose
 * items come from a remembered builder tied to the screen state, and it launches a page-change
 * collector keyed on the list state and the loading-more flag. Remembered objects are recreated
 * only when their keys change, so recomposition keeps the same list state, builder and collector.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsScreen;
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsUiKt;

public final class ReviewsContentLambda implements Function4 {
    public final Modifier modifier;
    public final ReviewsScreen.State state;

    public ReviewsContentLambda(Modifier modifier2, ReviewsScreen.State state) {
        this.modifier = modifier2;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object changed) {
        // Delegates straight to j, which does all the work.
        return j(p1, p2, p3, changed);
    }

    public final Object j(Object p1, Object p2, Object p3, Object changed) {
        ComposeScope composeScope = (ComposeScope) p1;
        FloatSource contentPadding = (FloatSource) p2;
        Composer $composer = (Composer) p3;
        int $changed = (Integer) changed;
        // The receiver and the padding must both be non-null; getClass throws on null.
        composeScope.getClass();
        contentPadding.getClass();
        // Execution may be skipped only when bit 7 is set and bit 0 is clear, as with flags of
        // 128.
        if ($composer.shouldExecute($changed & 1, ($changed & 129) != 128)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(277600565, $changed, -1, "st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsUi.<anonymous> (ReviewsUi.kt:119)");
            }
            ImageListScope lazyListState = LazyListStateDefaults.rememberLazyListState(0, 3, $composer);
            Modifier paddedModifier = PaddingModifiers.paddingAll(SizeKt.fillMaxWidth(this.modifier, 1.0F), 16.0F);
            ReviewsScreen.State state = this.state;
            // The list builder is rebuilt only on first composition (Empty sentinel) or when state
            // changes.
            boolean stateChanged = $composer.changed(state);
            Object listContent = $composer.rememberedValue();
            Object composerEmpty = Composer.Companion.getEmpty();
            if (stateChanged || listContent == composerEmpty) {
                listContent = new ScreenStateLambda(state, 3);
                $composer.updateRememberedValue(listContent);
            }
            LazyColumnKt.LazyColumn(paddedModifier, lazyListState, null, null, null, null, false, null, (Function1) listContent, $composer, 0, 508);
            Boolean loadingMore = state.loadingMore;
            // A non-short-circuit OR makes both changed calls run, so the composer records both
            // keys on every pass.
            boolean keysChanged = $composer.changed(lazyListState) | $composer.changed(state);
            Object pageCollector = $composer.rememberedValue();
            // First composition sees the Empty sentinel and creates the collector; later passes
            // reuse it unless a key changed.
            if (keysChanged || pageCollector == composerEmpty) {
                pageCollector = new ReviewsUiKt.PageChangeCollector(lazyListState, state, null);
                $composer.updateRememberedValue(pageCollector);
            }
            // The effect restarts when the list state or loadingMore changes, for example when
            // loadingMore goes from false to true.
            ComposeEffects.launchedEffect(lazyListState, loadingMore, (Function2) pageCollector, $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
