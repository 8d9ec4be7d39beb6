package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsScreen;

public final class RatingSummaryContent implements Function3 {
    public final /* synthetic */ Function1 $onRatingClick;
    public final /* synthetic */ ReviewsScreen.State.RatingsState.Loaded.Rating $ratingsState;

    public RatingSummaryContent(Function1 function1, ReviewsScreen.State.RatingsState.Loaded.Rating rating) {
        this.$onRatingClick = function1;
        this.$ratingsState = rating;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier2 = (Modifier) obj;
        Composer composer = (Composer) obj2;
        int colorForeground = ComposeRuntimeHelper.startGroup((Integer) obj3, modifier2, composer, 633809788);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(633809788, colorForeground, -1, "st.babyli.babylist.feature.shop.productdetails.reviews.list.RatingSummary.<anonymous> (ReviewsUi.kt:494)");
        }
        Function1 function1 = this.$onRatingClick;
        boolean clickChanged = composer.changedInstance(function1);
        ReviewsScreen.State.RatingsState.Loaded.Rating rating = this.$ratingsState;
        boolean invalid = clickChanged | composer.changedInstance(rating);
        Object onClick = composer.rememberedValue();
        if (invalid || onClick == Composer.Companion.getEmpty()) {
            onClick = new DispatchingThunk2(1, function1, rating);
            composer.updateRememberedValue(onClick);
        }
        Modifier clickableModifier = ClickableModifier.clickable(modifier2, 0.0f, null, null, 0L, null, (Function0) onClick, composer, colorForeground & 14, 127);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return clickableModifier;
    }
}
