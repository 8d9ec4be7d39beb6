/*
 * Composable lambda with two variants chosen by kind. Kind 0 draws the orders see-all button with
 * a captured click callback. Kind 1 draws a share-registry link card: a full-width column holding
 * a centered link button, the card title and the description. capture holds either the callback or
 * the link card content to match kind, and each constructor sets both together.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.orders.OrdersUiKt;
import st.babyli.babylist.feature.registry.share.ShareRegistryScreen;

public final class RegistryContentComposable implements Function2 {
    /**
     * kind picks the branch in invoke. Any value other than 0 goes to the link card branch, which
     * casts capture to the content type.
     */
    public final int kind;
    public final Object capture;

    // This constructor always selects the orders branch; the passed kind is not used.
    public RegistryContentComposable(int kind, Function0 function00) {
        this.kind = 0;
        this.capture = function00;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object object0, Object object1) {
        int kind = this.kind;
        boolean z = true;
        Object capture = this.capture;
        switch(kind) {
            case 0: {
                Function0 function00 = (Function0) capture;
                Composer composer = (Composer) object0;
                ((Integer) object1).getClass();
                // This branch has no skip check: it always calls seeAllButton with
                // updateChangedFlags(1), and it uses the Integer argument only for its null check.
                OrdersUiKt.seeAllButton(function00, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                ShareRegistryScreen.LinkCard.Content content = (ShareRegistryScreen.LinkCard.Content) capture;
                Composer composer0 = (Composer) object0;
                int intValue = (Integer) object1;
                // Drawing is skipped only when the two low flag bits equal 2: a value of 2 gives
                // false, while 3 or 0 give true. The low bit is passed along as well.
                if(composer0.shouldExecute((intValue & 3) == 2 ? false : z, intValue & 1)) {
                    if(ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(755106105, intValue, -1, "st.babyli.babylist.feature.registry.share.LinkCard.<anonymous>.<anonymous> (ShareRegistryUi.kt:344)");
                    }
                    Modifier.Companion companion = Modifier.Companion;
                    // Builds a full-width modifier with the primary surface background and a
                    // rectangle shape; it is materialized below before being set on the node.
                    Modifier modifier0 = BackgroundModifiers.background(FixedModifiers.fillMaxWidth(companion, 1.0F), BLColorTokens.light.background.surface.primary, RectangleShapeKt.RectangleShape);
                    MeasurePolicy measurePolicy0 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer0, 0);
                    // The composite key hash, the current composition locals and the materialized
                    // modifier are all gathered before the node starts, because each of them is
                    // set on it right after.
                    int hashCode = Long.hashCode(Composables.currentCompositeKeyHash(composer0));
                    CompositionLocalMap localMap = composer0.getCurrentCompositionLocalMap();
                    Modifier modifier1 = ComposedModifierKt.materializeModifier(composer0, modifier0);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    // A missing applier stops here, through invalidApplier, before any node is
                    // started.
                    if(composer0.getApplier() == null) {
                        Composables.invalidApplier();
                        throw null;
                    }
                    // Emits the column layout node.
                    composer0.startReusableNode();
                    // A new node is created while inserting; on recomposition the existing node is
                    // reused.
                    if(composer0.getInserting()) {
                        composer0.createNode(constructor);
                    }
                    else {
                        composer0.useNode();
                    }
                    // The column's measure policy, locals and key hash are set before
                    // ApplyCompositeKeyHash runs, and the modifier is set last.
                    Updater.set(composer0, measurePolicy0, ComposeUiNode.NodeOps.SetMeasurePolicy);
                    Updater.set(composer0, localMap, ComposeUiNode.NodeOps.SetCompositionLocalMap);
                    Updater.set(composer0, hashCode, ComposeUiNode.NodeOps.SetCompositeKeyHash);
                    Updater.apply(composer0, ComposeUiNode.NodeOps.ApplyCompositeKeyHash);
                    Updater.set(composer0, modifier1, ComposeUiNode.NodeOps.SetModifier);
                    PaddingValues2 paddingValues20 = new PaddingValues2(Alignment.Companion.getCenterHorizontally());
                    String s = content.link;
                    // s is the link and s1 a string resource. Both go to Button3.Button, together
                    // with a placeholder drawable icon and the medium icon size.
                    String s1 = StringResources_androidKt.stringResource(R.string.registry_content_composable_s, composer0, 0);
                    ImageConfig.ImageResourceId icon = new ImageConfig.ImageResourceId(R.drawable.create_edit_hosted_event_ui_placeholder);
                    Button3.Button(s, s1, paddingValues20, Alignment.Companion.getCenter(), IconSize.Companion.Medium, 0.0F, null, icon, composer0, 27648, 1888);
                    Modifier modifier2 = PaddingKt.paddingDefault(companion, 16.0F, 16.0F, 16.0F, 0.0F, 8);
                    // The title uses the bodyMedium style, with 16 padding on start, top and end
                    // and none at the bottom.
                    Text.Text(content.title, modifier2, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ColorTokens2.bodyMedium, composer0, 0, 0, 131068);
                    Modifier modifier3 = PaddingKt.padding(companion, 16.0F, 4.0F, 16.0F, 16.0F);
                    // The description sits 4 below the title with 16 on its other sides, in
                    // bodySmall with the palette's subdued color.
                    Text.Text(content.description, modifier3, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, Color.withColor(ColorTokens2.bodySmall, ThemeColors.PrimaryPalette.subdued), composer0,
                            0, 0, 131068);
                    // endNode closes the node opened by startReusableNode; each path that starts
                    // the node reaches this call.
                    composer0.endNode();
                    if(ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                else {
                    // When skipped, the card drawn earlier stays as it was.
                    composer0.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Selects the link card branch and stores the given content.
     */
    public RegistryContentComposable(ShareRegistryScreen.LinkCard.Content content) {
        this.kind = 1;
        this.capture = content;
    }
}
