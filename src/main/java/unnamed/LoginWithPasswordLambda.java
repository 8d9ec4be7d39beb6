/*
 * Composable content of the login-with-password screen: a scrollable, padded, full-size column
 * holding a heading, the email and password fields, a link and a full-width secondary button,
 * separated by fixed spacers. It emits the column's layout node by hand, setting measure policy,
 * composition locals, key hash and modifier between startReusableNode and endNode. The link and
 * button callbacks are remembered in composer slots and rebuilt only when the state instance
 * changes.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import st.babyli.babylist.feature.login.loginwithpassword.LoginWithPasswordScreen;
import st.babyli.babylist.feature.login.loginwithpassword.LoginWithPasswordUiKt;

/**
 * Created with the screen state, which both remembered callbacks and the two field composables
 * read.
 */
public final class LoginWithPasswordLambda implements Function4 {
    public final LoginWithPasswordScreen.State state;

    public LoginWithPasswordLambda(LoginWithPasswordScreen.State state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        ComposeScope scope = (ComposeScope) p1;
        FloatSource targetState = (FloatSource) p2;
        Composer composer = (Composer) p3;
        // Fails fast with a NullPointerException on a null target state; the scope argument is not
        // used.
        targetState.getClass();
        int $dirty = ((Number) p4).intValue();
        // The body runs unless the masked change bits equal 128; otherwise the group is skipped.
        if (composer.shouldExecute(($dirty & 0x81) != 128, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1314771622, $dirty, -1, "st.babyli.babylist.feature.login.loginwithpassword.LoginWithPasswordUi.<anonymous> (LoginWithPasswordUi.kt:85)");
            }
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            // Scrolling is applied to the full-size modifier before the horizontal padding helper
            // wraps it.
            Modifier modifier = PaddingModifiers.padding(ScrollModifiers.verticalScroll(fillMaxSize, ScrollModifiers.rememberScrollState(0, 0, 1, composer), true), 32.0f, 0.0f, 2);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.m, composer, 0);
            int compositeKeyHash = Long.hashCode(ComposeNodeSupport.compositeKeyHash(composer));
            CompositionLocalMap itemFactory = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 composeNodeFactory = ComposeUiNode.Companion.getConstructor();
            // Node emission requires an applier; without one the invalid-applier path is taken.
            if (composer.getApplier() == null) {
                ComposeNodeSupport.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // While inserting, a fresh layout node is created; on recomposition the existing one
            // is reused.
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            // These setters update only values that changed, so the node keeps its policy, locals,
            // key hash and modifier across recompositions.
            ComposerSetters.set(composer, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerSetters.set(composer, itemFactory, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerSetters.set(composer, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerSetters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposerSetters.set(composer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
            // Spacing runs 32, 24, 16 and 12 between heading, email, password and link.
            SpacerLayout.spacer(32.0f, composer, 0);
            String s = StringResources_androidKt.stringResource(R.string.login_with_password_lambda_s, composer, 0);
            Text.display(s, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ColorTokens2.headingStyle, composer, 0, 0, 131070);
            SpacerLayout.spacer(24.0f, composer, 0);
            LoginWithPasswordScreen.State state1 = this.state;
            LoginWithPasswordUiKt.emailField(state1, composer, 0);
            SpacerLayout.spacer(16.0f, composer, 0);
            LoginWithPasswordUiKt.passwordField(state1, composer, 0);
            SpacerLayout.spacer(12.0f, composer, 0);
            String f = StringResources_androidKt.stringResource(R.string.login_with_password_lambda_f, composer, 0);
            TextStyle2 linkStyle = ColorTokens2.linkStyle;
            // Shifts the link 12 left, the second coordinate left at its default.
            Modifier value = GraphicsLayerModifiers.offset(Modifier.Companion, -12.0f, 0.0f, 2);
            // Remembered values are read from slots in call order, so these two remember blocks
            // must keep their order and count between compositions.
            boolean changed = composer.changedInstance(state1);
            Object linkAction = composer.rememberedValue();
            // A new link callback is built only on first composition or when a different state
            // instance arrives, keeping the lambda stable otherwise.
            if (changed || linkAction == Composer.Companion.getEmpty()) {
                linkAction = new LinkAction(state1, 0);
                composer.updateRememberedValue(linkAction);
            }
            Button2.link(f, (Function0) linkAction, value, false, false, linkStyle, null, null, null, null, composer, 0, 984);
            String buttonLabel = StringResources_androidKt.stringResource(R.string.button_label, composer, 0);
            ButtonDefaults2.Secondary buttonDefaults2 = ButtonDefaults2.Secondary.INSTANCE;
            ButtonSize.Standard size = ButtonSize.Standard.INSTANCE;
            value = PaddingModifiers.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0f, 16.0f, 1);
            boolean state2 = composer.changedInstance(state1);
            Object value2 = composer.rememberedValue();
            // Same rule for the button callback, which is built with kind 1 instead of 0.
            if (state2 || value2 == Composer.Companion.getEmpty()) {
                value2 = new StateAction(state1, 1);
                composer.updateRememberedValue(value2);
            }
            BLButtonKt.BLTextButton(buttonLabel, size, buttonDefaults2, (Function0) value2, value, false, null, null, null, composer, 432, 480);
            // Closes the node opened by startReusableNode; every child emitted above becomes its
            // content.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
