package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContextMenuLambda implements Function2 {
    // Selects which of the shared lambda bodies this instance runs.
    public final int classId;
    public final Object source;
    public final Modifier2 modifier;
    public final Object argument;

    public ContextMenuLambda(Modifier2 modifier2, ObservableState2 observableState2, ComposeLambda composeLambda) {
        this.classId = 0;
        this.modifier = modifier2;
        this.source = observableState2;
        this.argument = composeLambda;
    }

    public ContextMenuLambda(FilterState filterState, Modifier2 modifier2, String str, int i) {
        this.classId = 1;
        this.source = filterState;
        this.modifier = modifier2;
        this.argument = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        switch (this.classId) {
            case 0:
                ObservableState2 observableState2 = (ObservableState2) this.source;
                ComposeLambda composeLambda = (ComposeLambda) this.argument;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart("androidx.compose.foundation.text.contextmenu.internal.ProvidePlatformTextContextMenuToolbar.<anonymous> (AndroidTextContextMenuToolbarProvider.android.kt:98)", -291176396, intValue, -1);
                    }
                    Object rememberedValue = composer.rememberedValue();
                    Object obj3 = Composer.Companion.getEmpty();
                    if (rememberedValue == obj3) {
                        rememberedValue = new ToolbarMenuCallback(observableState2, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Modifier2 composed = ComposeSupport.composed(this.modifier, (Function1) rememberedValue);
                    MeasurePolicy measurePolicy = Boxed_jvmKt.measurePolicyFor(Alignment.AlignmentConstants.TopStart, true);
                    int compositeKeyHash = Long.hashCode(ComposeSupport.currentCompositeKeyHash(composer));
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier2 materialize = ModifierLayout.materialize(composer, composed);
                    NodeChangeListener.Companion.getClass();
                    UiNode.Creator constructor = NodeChangeListener.Companion.Constructor;
                    if (composer.getApplier() != null) {
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, measurePolicy, NodeChangeListener.Companion.SetMeasurePolicy);
                        Updater.set(composer, currentCompositionLocalMap, NodeChangeListener.Companion.SetResolvedCompositionLocals);
                        Updater.set(composer, compositeKeyHash, NodeChangeListener.Companion.SetCompositeKeyHash);
                        Updater.init(composer, NodeChangeListener.Companion.InitNode);
                        Updater.set(composer, materialize, NodeChangeListener.Companion.SetModifier);
                        composeLambda.invoke(composer, 0);
                        composer.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        unit = Unit.INSTANCE;
                    } else {
                        ComposeSupport.invalidApplier();
                        throw null;
                    }
                } else {
                    composer.skipToGroupEnd();
                    unit = Unit.INSTANCE;
                }
                return unit;
            default:
                Unit unit2 = Unit.INSTANCE;
                FilterState filterState = (FilterState) this.source;
                String str = (String) this.argument;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ProductListFiltersOverlayContentKt.ProductListFiltersOverlayContent(filterState, this.modifier, str, composer2, RecomposeFlags.updateChangedFlags(49));
                return unit2;
        }
    }
}
