package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.ComposablesKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.home.HomeScreen;
import st.babyli.babylist.feature.placements.BannerUi;

// Composable content of a home grid item: banner followed by the home header (ItemScope; Composer; int)
public final class HomeGridItemContent implements Function3 {
    public final HomeItemState itemState;
    public final HomeScreen.HomeState screenState;
    public final float padding;
    public final FlingState shape;

    public HomeGridItemContent(float padding, HomeItemState itemState, FlingState shape, HomeScreen.HomeState screenState) {
        this.itemState = itemState;
        this.screenState = screenState;
        this.padding = padding;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ItemScope scope = (ItemScope)p1;
        Composer composer = (Composer)p2;
        int flags = ((Integer)p3).intValue();
        scope.getClass();

        if (!composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-507364884, flags, -1, "st.babyli.babylist.feature.home.homeGridContent.<anonymous>.<anonymous>.<anonymous> (HomeUi.kt:276)");
        }
        boolean first = composer.changedInstance(itemState);
        Object value = composer.rememberedValue();
        if (first || value == Composer.Companion.getEmpty()) {
            value = new HomeItemStateLambda(itemState, 1);
            composer.updateRememberedValue(value);
        }
        Function1 callback = (Function1) value;
        CallbackModifierElement2 modifier = new CallbackModifierElement2(callback);
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
        int compKey = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap px = composer.getCurrentCompositionLocalMap();
        Modifier modifierChain = ComposedModifierKt.materializeModifier(composer, modifier);
        ComposeUiNode.Companion.getClass();
        Function0 factory = ComposeUiNode.Companion.getConstructor();
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        ComposerSetters.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        ComposerSetters.set(composer, px, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        ComposerSetters.set(composer, compKey, ComposeUiNode.Companion.getSetCompositeKeyHash());
        ComposerSetters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
        ComposerSetters.set(composer, modifierChain, ComposeUiNode.Companion.getSetModifier());
        HomeScreen.HomeState state = screenState;
        BannerUi.renderBanner(state.bannerState, composer, 0);
        HeaderState header = state.headerState;
        boolean banner = state.bannerState.visible;
        float paddingVal = padding;
        boolean changed = composer.changed(paddingVal);
        Object padValue = composer.rememberedValue();
        if (changed || padValue == Composer.Companion.getEmpty()) {
            padValue = new PaddingOffsetLambda(paddingVal);
            composer.updateRememberedValue(padValue);
        }
        Function1 padFn = (Function1) padValue;
        Modifier padModifier = ModifierCopier.transform(Modifier.Companion, padFn);
        HomeHeaderUiKt.HomeHeaderUi(header, shape, padModifier, banner, composer, 0);
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
