package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda3 implements Function2 {
    public final int kind;

    public ComposableLambda3(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(386884748, intValue, -1, "st.babyli.babylist.ui.compose.ComposableSingletons$LoadingDialogKt.lambda$386884748.<anonymous> (LoadingDialog.kt:29)");
                    }
                    IntrinsicMeasurePolicy measurePolicy = BoxKt.measurePolicy(Alignment.Presets.DEFAULT, false);
                    int hashCode = Long.hashCode(ComposerKt.compositeKeyHash(composer));
                    ItemFactory2 localMap = composer.getLocalMap();
                    Modifier2 modifier = ModifierFactory.materialize(composer, Modifier2.Empty.INSTANCE);
                    NodeChangeListener.presets.getClass();
                    LayoutNodes.ComposeNodeFactory composeNodeFactory = NodeChangeListener.Defaults.NodeFactoryRef;
                    if (composer.getApplier() != null) {
                        composer.startNode();
                        if (composer.isInserting()) {
                            composer.createNode(composeNodeFactory);
                        } else {
                            composer.reuseNode();
                        }
                        ComposerSetters.set(composer, measurePolicy, NodeChangeListener.Defaults.ModifierSetterLambda2);
                        ComposerSetters.set(composer, localMap, NodeChangeListener.Defaults.PointerSetterLambda2);
                        ComposerSetters.set(composer, Integer.valueOf(hashCode), NodeChangeListener.Defaults.DepthSetterLambda2);
                        ComposerSetters.apply(composer, NodeChangeListener.Defaults.ApplyCheckLambda2);
                        ComposerSetters.set(composer, modifier, NodeChangeListener.Defaults.SemanticsSetterLambda2);
                        LoadingDialogKt.indicator(6, 1, 0L, composer);
                        composer.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        ComposerKt.invalidApplier();
                        throw null;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ConversionScope scope = (ConversionScope) obj;
                TextLayoutRecord.Entry entry = (TextLayoutRecord.Entry) obj2;
                return ArrayListFactory.of(new Object[] {entry.key, ConverterRegistry.convert(entry.value, ConverterRegistry.VALUE_CONVERTER, scope)});
        }
    }
}
