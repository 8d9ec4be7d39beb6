package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContextMenuLambda implements Function2 {
    // Selects which of the shared lambda bodies this instance runs.
    public final int classId;
    public final Object source;
    public final Modifier modifier;
    public final Object argument;

    public ContextMenuLambda(Modifier modifier2, MutableState observableState2, ComposableLambda composeLambda) {
        this.classId = 0;
        this.modifier = modifier2;
        this.source = observableState2;
        this.argument = composeLambda;
    }

    public ContextMenuLambda(FilterState filterState, Modifier modifier2, String str, int i) {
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
                MutableState observableState2 = (MutableState) this.source;
                ComposableLambda composeLambda = (ComposableLambda) this.argument;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-291176396, intValue, -1, "androidx.compose.foundation.text.contextmenu.internal.ProvidePlatformTextContextMenuToolbar.<anonymous> (AndroidTextContextMenuToolbarProvider.android.kt:98)");
                    }
                    Object rememberedValue = composer.rememberedValue();
                    Object obj3 = Composer.Companion.getEmpty();
                    if (rememberedValue == obj3) {
                        rememberedValue = new ToolbarMenuCallback(observableState2, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Modifier composed = ComposeSupport.composed(this.modifier, (Function1) rememberedValue);
                    MeasurePolicy measurePolicy = Boxed_jvmKt.measurePolicyFor(Alignment.Companion.getTopStart(), true);
                    int compositeKeyHash = Long.hashCode(ComposeSupport.currentCompositeKeyHash(composer));
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialize = ComposedModifierKt.materializeModifier(composer, composed);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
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
                ProductListFiltersOverlayContentKt.ProductListFiltersOverlayContent(filterState, this.modifier, str, composer2, RecomposeScopeImplKt.updateChangedFlags(49));
                return unit2;
        }
    }
}
