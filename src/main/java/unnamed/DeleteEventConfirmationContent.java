package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.menu.child.shower.collection.ShowerEvent;

/**
 * Overlay body for deleting a shower event. A padded column holds a message naming the event, a
 * delete button and a cancel button.
 */
public final class DeleteEventConfirmationContent
        implements Function3 {

    public final ShowerEvent event;
    public final ConsumerAdapter onDelete;
    public final Function0 onCancel;

    public DeleteEventConfirmationContent(ShowerEvent event,
                                          ConsumerAdapter onDelete, Function0 onCancel) {
        this.event = event;
        this.onDelete = onDelete;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        OverlayContentScope contentScope = (OverlayContentScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();

        contentScope.getClass();
        // These bits of intValue decide whether the content is composed; when they do not, F is
        // called and nothing is drawn.
        if (composer.q(intValue & 1, (intValue & 17) != 16)) {
            if (ComposerKt.d()) {
                ComposerKt.f("st.babyli.babylist.feature.menu.child.shower.collection.DeleteEventConfirmationOverlay.Content.<anonymous> (DeleteEventConfirmationOverlay.kt:54)",
                        -1241565109, intValue, -1);
            }
            Modifier paddedModifier = PaddingModifiers.padding(
                    Modifier.Companion.a,
                    16.0F, 0.0F, 2);
            LayoutMeasurer columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.c,
                    Alignment.Companion.m,
                    composer, 0);
            int hashCode = Long.hashCode(ComposableHelpers.compositeKeyHash(composer));
            ItemFactory2 localMap = composer.o();
            Modifier materializedModifier = ModifierLayout.materialize(composer, paddedModifier);
            NodeChangeListener.presets.getClass();
            ComposeNodeFactory composeNodeFactory = NodeChangeListener.Presets.NodeFactoryRef;
            // A missing applier is fatal. invalidApplier is expected to throw, and throw null only
            // marks that this branch never returns.
            if (composer.k() == null) {
                ComposableHelpers.invalidApplier();
                throw null;
            }

            // Creates the column node on first composition and reuses it afterwards. The setters
            // below then apply the measure policy, local map, key hash and modifier to that node.
            composer.C();
            if (composer.g()) {
                composer.E(composeNodeFactory);
            } else {
                composer.p();
            }
            ComposerSetters.set(composer, columnMeasurePolicy, NodeChangeListener.Presets.ModifierSetterLambda2);
            ComposerSetters.set(composer, localMap, NodeChangeListener.Presets.PointerSetterLambda2);
            ComposerSetters.set(composer, hashCode, NodeChangeListener.Presets.DepthSetterLambda2);
            ComposerSetters.update(composer, NodeChangeListener.Presets.ApplyCheckLambda2);
            ComposerSetters.set(composer, materializedModifier, NodeChangeListener.Presets.SemanticsSetterLambda2);
            SpacerLayout.vertical(8.0F, composer, 0);
            // The event name is the only format argument of the message string.
            Text.compose(StringResources.formatted(2132017874,
                    new Object[]{this.event.eventName},
                    composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    ColorTokens2.bodyStyle, composer, 0, 0, 131070);
            SpacerLayout.vertical(24.0F, composer, 0);
            Modifier deleteModifier = SizeModifier.fillMaxWidth(Modifier.Companion.a, 1.0F);
            String deleteLabel = StringResources.get(2132017873, 0, composer);
            ButtonSize.Destructive size = ButtonSize.Destructive.INSTANCE;
            ButtonScale.Regular colors = ButtonScale.Regular.INSTANCE;
            ConsumerAdapter onDeleteAction = this.onDelete;
            // A new DeferredAction is built only when onDelete changed or nothing is cached yet,
            // so recompositions reuse the same click handler.
            boolean changed = composer.M(onDeleteAction);
            Object cached = composer.y();
            if (changed || cached == Composer.Companion.getEmpty()) {
                cached = new DeferredAction(onDeleteAction, 3);
                composer.r(cached);
            }
            BLButtonKt.BLButton(deleteLabel, size, colors, (Function0) cached, deleteModifier, false, null, null, null, composer, 25008, 480);
            SpacerLayout.vertical(12.0F, composer, 0);
            Modifier cancelModifier = SizeModifier.fillMaxWidth(Modifier.Companion.a, 1.0F);
            // Cancel uses the same Regular scale as delete but Secondary size, and passes onCancel
            // directly without caching.
            BLButtonKt.BLButton(StringResources.get(2132017448, 0, composer), ButtonSize.Secondary.INSTANCE, colors, this.onCancel, cancelModifier, false, null, null, null, composer, 25008, 480);
            // Adds the last 24-unit spacer and closes the column; the trace end runs only when
            // spaceAndEnd returns true.
            if (SpacerClose.spaceAndEnd(24.0F, composer, 0)) {
                ComposerKt.e();
            }
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
