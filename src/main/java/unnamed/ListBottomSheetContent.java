/*
 * Draws the body of a list bottom sheet as a composable lambda that takes a RowScope, a Composer
 * and changed flags. It emits one full-width Column with horizontal padding of 16. Inside come a
 * title, a fixed secondary line, two labelled rows for subtitle and message, an optional banner
 * for the annotated text, and two full-width buttons, all separated by fixed spacers. The first
 * button calls onClick directly. The second gets a remembered StateScopeLambda built from
 * listState, callback and onDismiss, and that handler is rebuilt only when one of those three
 * changes.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.text.AnnotatedString;

public final class ListBottomSheetContent
implements Function3 {
    public final String title;
    public final String subtitle;
    public final String message;
    /**
     * Optional; null omits both the banner and its trailing spacer.
     */
    public final AnnotatedString avatar;
    /**
     * String resource id for the text of the first, medium button.
     */
    public final int textResId;
    public final Function0 onClick;
    /**
     * String resource id for the label of the second, large button.
     */
    public final int labelResId;
    public final DataProvider2 listState;
    public final ContextProvider callback;
    public final Function0 onDismiss;

    public ListBottomSheetContent(String string, String string2, String string3, AnnotatedString annotatedText2, int n, Function0 function0, int n2, DataProvider2 dataProvider2, ContextProvider contextProvider, Function0 function02) {
        this.title = string;
        this.subtitle = string2;
        this.message = string3;
        this.avatar = annotatedText2;
        this.textResId = n;
        this.onClick = function0;
        this.labelResId = n2;
        this.listState = dataProvider2;
        this.callback = contextProvider;
        this.onDismiss = function02;
    }

    public final Object invoke(Object object, Object p0, Object object2) {
        RowScope rowScope = (RowScope)object;
        Composer composer = (Composer)p0;
        int n = (Integer)object2;
        rowScope.getClass();
        // Bits 0 and 4 of n decide skipping. When n & 0x11 equals 16, the first argument is false
        // and the composer may skip to the group end; n = 17 gives 17, so the body runs.
        if (composer.shouldExecute((n & 0x11) != 16, n & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // The trace call is made only while a trace is active; its key and source string
                // identify this lambda in the trace.
                ComposerKt.traceEventStart(-2111567993, n, -1, "st.babyli.babylist.feature.gifttracker.ListBottomSheet.<anonymous> (ListBottomSheet.kt:56)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier columnModifier = PaddingModifiers.padding(SizeKt.fillMaxWidth(companion, 1.0f), 16.0f, 0.0f, 2);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            // The composite key hash is folded to an int and stored on the node below.
            int n3 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localValues = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // invalidApplier is called before any node is started when the composer has no
            // applier.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition a new layout node is created with the ComposeUiNode
            // constructor; on recomposition the existing node is used.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The node receives its measure policy, locals, key hash and modifier before the
            // children below are emitted into it.
            Updater.set(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy);
            Updater.set(composer, localValues, ComposeUiNode.Companion.SetResolvedCompositionLocals);
            Updater.set(composer, n3, ComposeUiNode.Companion.SetCompositeKeyHash);
            Updater.update(composer, ComposeUiNode.Companion.NodeUpdate);
            Updater.set(composer, modifier, ComposeUiNode.Companion.SetModifier);
            SpacerLayout.spacer(8.0f, composer, 0);
            TextStyle textStyle = FontWeights.textStyle(ColorTokens2.TextPrimary);
            Text.text(this.title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131070);
            SpacerLayout.spacer(16.0f, composer, 0);
            Text.text(StringResources_androidKt.stringResource(R.string.list_bottom_sheet_content_094e, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ColorTokens2.TextSecondary, composer, 0, 0, 131070);
            SpacerLayout.spacer(16.0f, composer, 0);
            // Each ListRow pairs a label resource with one of the captured strings.
            ListBottomSheetKt.ListRow(R.string.list_bottom_sheet_content, 0, composer, this.subtitle);
            SpacerLayout.spacer(16.0f, composer, 0);
            ListBottomSheetKt.ListRow(R.string.list_bottom_sheet_content_04e5, 0, composer, this.message);
            SpacerLayout.spacer(16.0f, composer, 0);
            AnnotatedString avatar = this.avatar;
            if (avatar == null) {
                // Distinct group keys for the null and non-null banner cases keep the slots of
                // later content aligned when avatar switches between the two.
                composer.startReplaceableGroup(470086467);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(470086468);
                long color = ButtonDefaults.Colors.Primary;
                // The banner shows the annotated text with the primary button color and the
                // default leading content, followed by its own 16 spacer.
                BannerKt.renderBannerCompact(null, avatar, null, null, BannerDefaults.LeadingContent, null, color, null, null, composer, 0x6000, 0x1AD);
                SpacerLayout.spacer(16.0f, composer, 0);
                composer.endReplaceableGroup();
            }
            Modifier buttonModifier = SizeKt.fillMaxWidth(companion, 1.0f);
            String text = StringResources_androidKt.stringResource(this.textResId, composer, 0);
            ButtonSize.Medium medium = ButtonSize.Medium.INSTANCE;
            ButtonDefaults2.Primary primary = ButtonDefaults2.Primary.INSTANCE;
            BLButtonKt.BLTextButton(text, medium, primary, this.onClick, buttonModifier, false, null, null, null, composer, 25008, 480);
            SpacerLayout.spacer(12.0f, composer, 0);
            Modifier secondButtonModifier = SizeKt.fillMaxWidth(companion, 1.0f);
            String label = StringResources_androidKt.stringResource(this.labelResId, composer, 0);
            ButtonSize.Large large = ButtonSize.Large.INSTANCE;
            DataProvider2 listState = this.listState;
            // The remembered click handler is rebuilt when listState or onDismiss is a different
            // instance, or when callback compares as changed. For example, a new onDismiss lambda
            // on recomposition yields a fresh StateScopeLambda, while identical inputs reuse the
            // stored one.
            boolean changed = composer.changedInstance(listState);
            ContextProvider callback = this.callback;
            changed |= composer.changed(callback);
            Function0 onDismiss = this.onDismiss;
            changed |= composer.changedInstance(onDismiss);
            Object remembered = composer.rememberedValue();
            // Empty marks a slot that has never been written, so the first composition always
            // creates the handler.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new StateScopeLambda(listState, callback, onDismiss, 1);
                composer.updateRememberedValue(remembered);
            }
            BLButtonKt.BLTextButton(label, large, primary, (Function0)remembered, secondButtonModifier, false, null, null, null, composer, 25008, 480);
            // spacerAndEnd adds the bottom gap of 24, and its result decides whether the trace
            // section is closed.
            if (LayoutHelpers.spacerAndEnd(24.0f, composer, 0)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the previously emitted sheet content in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
