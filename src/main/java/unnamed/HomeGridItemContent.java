package unnamed;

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

        if (!composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-507364884, flags, -1, "st.babyli.babylist.feature.home.homeGridContent.<anonymous>.<anonymous>.<anonymous> (HomeUi.kt:276)");
        }
        boolean first = composer.changedInstance(itemState);
        Object value = composer.rememberedValue();
        if (first || value == Composer.Companion.EMPTY) {
            value = new HomeItemStateLambda(itemState, 1);
            composer.updateRememberedValue(value);
        }
        Function1 callback = (Function1) value;
        CallbackModifierElement2 modifier = new CallbackModifierElement2(callback);
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.top, Alignment.AlignmentConstants.start, composer, 0);
        int compKey = Long.hashCode(ComposerKt.currentCompositeKeyHash(composer));
        ItemFactory2 px = composer.currentCompositionLocalMap();
        Modifier2 modifierChain = ModifierLayout.materialize(composer, modifier);
        NodeChangeListener.presets.getClass();
        ComposeNodeFactory factory = NodeChangeListener.Presets.nodeFactoryRef;
        if (composer.getApplier() == null) {
            ComposerKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        ComposerSetters.set(composer, measurePolicy, NodeChangeListener.Presets.modifierSetter);
        ComposerSetters.set(composer, px, NodeChangeListener.Presets.pointerSetter);
        ComposerSetters.set(composer, compKey, NodeChangeListener.Presets.depthSetter);
        ComposerSetters.update(composer, NodeChangeListener.Presets.applyCheck);
        ComposerSetters.set(composer, modifierChain, NodeChangeListener.Presets.semanticsSetter);
        HomeScreen.HomeState state = screenState;
        BannerUi.renderBanner(state.bannerState, composer, 0);
        HeaderState header = state.headerState;
        boolean banner = state.bannerState.visible;
        float paddingVal = padding;
        boolean changed = composer.changed(paddingVal);
        Object padValue = composer.rememberedValue();
        if (changed || padValue == Composer.Companion.EMPTY) {
            padValue = new PaddingOffsetLambda(paddingVal);
            composer.updateRememberedValue(padValue);
        }
        Function1 padFn = (Function1) padValue;
        Modifier2 padModifier = ModifierCopier.transform(Modifier2.ModifierCompanion.INSTANCE, padFn);
        HomeHeaderUiKt.HomeHeaderUi(header, shape, padModifier, banner, composer, 0);
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
