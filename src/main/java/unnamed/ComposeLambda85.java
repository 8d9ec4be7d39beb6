/*
 * Holds one captured object and a variant number, and when invoked with a Composer and an Integer
 * of change flags, picks one of four composable bodies by variant. Variant 0 draws the debug
 * developer section from a DebugScreen.State. Variant 1 draws the login password screen from a
 * LoginPasswordFragment. Variant 2 draws the snackbar host for the captured nof. Any other number
 * draws a tile with a title, body, button and image, whose button gets the captured Function0.
 * Each branch first asks the Composer whether it may skip, wraps its body in trace calls only
 * while tracing is on, and returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.debug.DebugScreen;
import st.babyli.babylist.feature.menu.child.debug.DebugUiKt;

public final class ComposeLambda85 implements Function2 {
    /**
     * Chooses the branch in invoke; every value other than 0, 1 and 2 falls to the default tile
     * branch.
     */
    public final int variant;
    /**
     * Untyped here and cast directly in each branch, so a captured object that does not match the
     * variant fails with ClassCastException only when invoke runs.
     */
    public final Object captured;

    public ComposeLambda85(Object obj, int i) {
        this.variant = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Object obj3 = this.captured;
        switch (i) {
            case 0: {
                DebugScreen.State state = (DebugScreen.State) obj3;
                Composer composer = (Composer) obj;
                // The low two bits of the flags decide skipping. With 2 (binary 10) the first
                // argument to shouldExecute is false, so a skipping Composer goes to
                // skipToGroupEnd. With 0 or 1 it is true and the body runs.
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // traceEventStart and traceEventEnd sit behind the same check, so a started
                    // event is closed before the branch returns. A return placed between them
                    // would leave the event open.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1909349492, intValue, -1, "st.babyli.babylist.feature.menu.child.debug.DeveloperSection.<anonymous> (DebugUi.kt:172)");
                    }
                    DebugUiKt.DeveloperSectionContent(state, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LoginPasswordFragment loginFragment2 = (LoginPasswordFragment) obj3;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1684157879, intValue2, -1, "st.babyli.babylist.feature.login.LoginPasswordFragment.onCreateView.<anonymous>.<anonymous> (LoginPasswordFragment.kt:38)");
                    }
                    // The email, error and submitting values are read during this composition pass
                    // and handed to the screen as plain values, together with isSsoRequired().
                    String str = (String) loginFragment2.emailState.getValue();
                    String str2 = (String) loginFragment2.errorState.getValue();
                    boolean isSsoRequired = loginFragment2.isSsoRequired();
                    boolean booleanValue = ((Boolean) loginFragment2.submittingState.getValue()).booleanValue();
                    // Each callback is rebuilt only when z reports a different fragment instance
                    // or nothing is stored yet (Composer.Companion.getEmpty()). Otherwise the stored one is reused. y
                    // takes no key, so these six y/r pairs must stay in this order. Reordering
                    // them would hand each read a value stored for another callback.
                    boolean changedInstance = composer2.changed(loginFragment2);
                    Object rememberedValue = composer2.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ActionLambda8(loginFragment2, 1);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    boolean changedInstance2 = composer2.changed(loginFragment2);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new UpdateCallback(loginFragment2, 3);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    Function1 function1 = (Function1) rememberedValue2;
                    boolean changedInstance3 = composer2.changed(loginFragment2);
                    Object rememberedValue3 = composer2.rememberedValue();
                    if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                        rememberedValue3 = new InputCallback(loginFragment2, 1);
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    Function1 function12 = (Function1) rememberedValue3;
                    boolean changedInstance4 = composer2.changed(loginFragment2);
                    Object rememberedValue4 = composer2.rememberedValue();
                    if (changedInstance4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                        // Unlike the other five callbacks, this one is a SubmitHandler that refers
                        // to the fragment's submitPassword method by name and by the signature
                        // submitPassword()V.
                        LoginPasswordFragment.SubmitHandler submitHandler = new LoginPasswordFragment.SubmitHandler(0, loginFragment2, LoginPasswordFragment.class, "submitPassword", "submitPassword()V", 0);
                        composer2.updateRememberedValue(submitHandler);
                        rememberedValue4 = submitHandler;
                    }
                    Function0 function02 = (Function0) rememberedValue4;
                    boolean changedInstance5 = composer2.changed(loginFragment2);
                    Object rememberedValue5 = composer2.rememberedValue();
                    if (changedInstance5 || rememberedValue5 == Composer.Companion.getEmpty()) {
                        rememberedValue5 = new ClickCallback(loginFragment2, 1);
                        composer2.updateRememberedValue(rememberedValue5);
                    }
                    Function0 function03 = (Function0) rememberedValue5;
                    boolean changedInstance6 = composer2.changed(loginFragment2);
                    Object rememberedValue6 = composer2.rememberedValue();
                    if (changedInstance6 || rememberedValue6 == Composer.Companion.getEmpty()) {
                        rememberedValue6 = new ActionCallback(loginFragment2, 2);
                        composer2.updateRememberedValue(rememberedValue6);
                    }
                    // The callbacks are positional. function0, function02, function03 and the last
                    // are all Function0, so swapping two of them would still compile but would
                    // wire each action to the wrong slot.
                    LoginPasswordFragmentUiKt.LoginPasswordFragment(str, null, str2, isSsoRequired, booleanValue, function0, function1, function12, function02, function03, (Function0) rememberedValue6, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                nof snackbarHostState = (nof) obj3;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(621760032, intValue3, -1, "st.babyli.babylist.feature.registry.main.RegistryUi.Content.<anonymous> (RegistryUi.kt:146)");
                    }
                    // The branch has no other content; it only places the host for the captured
                    // state.
                    AppSnackbarKt.AppSnackbarHost(snackbarHostState, null, composer3, 0, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Function0 function04 = (Function0) obj3;
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1196575536, intValue4, -1, "st.babyli.babylist.feature.feed.dayzero.sharetutorial.ShareTutorialTile.<anonymous> (ShareTutorialTile.kt:34)");
                    }
                    long backgroundColor = wuc.b;
                    rhd.a shape = rhd.a;
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // The background color and shape are combined first, then the four sizes 16,
                    // 16, 16 and 8. The result reaches the node only after kw3.c turns it into
                    // materializedRow.
                    Modifier rowModifier = yt3.i(td1.d(modifierCompanion, backgroundColor, shape), 16.0F, 16.0F, 16.0F, 8.0F);
                    oje rowMeasurePolicy = mje.a(zd0.a, pj.a.j, composer4, 0);
                    int hashCode = Long.hashCode(utb.b(composer4));
                    CompositionLocalMap localMap = composer4.getCurrentCompositionLocalMap();
                    Modifier materializedRow = kw3.c(composer4, rowModifier);
                    qu9.a nodeFactory = ew3.a.b_4;
                    // With no applier the branch cannot emit nodes, so it calls utb.d() and ends
                    // in an exception instead of building the row.
                    if (composer4.getApplier() == null) {
                        utb.d();
                        throw null;
                    }
                    // Opens the row node. A new node is created from nodeFactory while the
                    // Composer is inserting; otherwise the node already at this position is
                    // reused. Its matching endNode is the last one in the branch.
                    composer4.startReusableNode();
                    if (composer4.getInserting()) {
                        composer4.createNode(nodeFactory);
                    } else {
                        composer4.useNode();
                    }
                    ew3.a.c setMeasurePolicy = ew3.a.f_3;
                    // Each xch.f call pairs a value with its setter for the current node, in this
                    // order: measure policy, composition-local map, key hash, then modifier. xch.e
                    // with applyOnSet runs between the hash and the modifier.
                    xch.f(composer4, rowMeasurePolicy, setMeasurePolicy);
                    ew3.a.e setLocalMap = ew3.a.e_3;
                    xch.f(composer4, localMap, setLocalMap);
                    ew3.a.b setKeyHash = ew3.a.g;
                    xch.f(composer4, Integer.valueOf(hashCode), setKeyHash);
                    ew3.a.a applyOnSet = ew3.a.h;
                    xch.e(composer4, applyOnSet);
                    ew3.a.d setModifier = ew3.a.d_3;
                    xch.f(composer4, materializedRow, setModifier);
                    // The weight must be above zero and is capped at Float.MAX_VALUE. With the
                    // fixed 1.0 the check passes and the cap leaves it at 1.0, so gv9 receives 1.0
                    // and true.
                    float weight = 1.0F;
                    if (!(weight > 0.0)) {
                        r39.a("invalid weight; must be greater than zero");
                    }
                    um1.b verticalAlignment = pj.a.k;
                    Modifier columnModifier = new gv9(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true).X(new slh(verticalAlignment));
                    k83 columnMeasurePolicy = i83.a(zd0.c, pj.a.m, composer4, 0);
                    int columnHashCode = Long.hashCode(utb.b(composer4));
                    CompositionLocalMap columnLocalMap = composer4.getCurrentCompositionLocalMap();
                    Modifier materializedColumn = kw3.c(composer4, columnModifier);
                    if (composer4.getApplier() == null) {
                        utb.d();
                        throw null;
                    }
                    // Opens the column node inside the row with the same factory and setters.
                    // Where the row made separate key-hash and applyOnSet calls, su0.a receives
                    // both setters together with columnHashCode.
                    composer4.startReusableNode();
                    if (composer4.getInserting()) {
                        composer4.createNode(nodeFactory);
                    } else {
                        composer4.useNode();
                    }
                    xch.f(composer4, columnMeasurePolicy, setMeasurePolicy);
                    xch.f(composer4, columnLocalMap, setLocalMap);
                    su0.a(columnHashCode, composer4, setKeyHash, composer4, applyOnSet);
                    xch.f(composer4, materializedColumn, setModifier);
                    // The title uses the headline style passed through TextStyles.emphasize and
                    // the primary color. The body uses the body style and the secondary color. A
                    // 4-unit vertical spacer follows each text.
                    String title = kp9.f(R.string.compose_lambda85_title, 0, composer4);
                    opg titleStyle = TextStyles.emphasize(AppTypography.headline);
                    AppTextKt.AppText(title, null, TextColor.Primary.INSTANCE, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer4, 0, 0, 131066);
                    SpacersKt.VerticalSpacer(4.0F, composer4, 0);
                    String body = kp9.f(R.string.compose_lambda85_body, 0, composer4);
                    opg bodyStyle = AppTypography.body;
                    AppTextKt.AppText(body, null, TextColor.Secondary.INSTANCE, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer4, 0, 0, 131066);
                    SpacersKt.VerticalSpacer(4.0F, composer4, 0);
                    // The captured Function0 is the button's fourth argument, after the primary
                    // style and medium size, so the tile leaves the press action to whoever built
                    // this lambda.
                    AppButtonKt.AppButton(kp9.f(R.string.compose_lambda_0285, 0, composer4), ButtonStyle.Primary.INSTANCE, ButtonSize.Medium.INSTANCE, function04, null, false, null, null, null, composer4, 432, 496);
                    // Closes the column. The horizontal spacer and image that follow are siblings
                    // of the column inside the row.
                    composer4.endNode();
                    SpacersKt.HorizontalSpacer(16.0F, composer4, 0);
                    // The image comes from the checklist drawable and reuses verticalAlignment.
                    // Its modifier chain takes the values 8 and 110.
                    dy8.a(s6c.a(R.drawable.registry_checklist_add_item_ui_painter, 0, composer4), null, un.a(verticalAlignment, rlf.m(yt3.j(modifierCompanion, 0.0F, 0.0F, 0.0F, 8.0F, 7), 110.0F)), null, null, 0.0F, null, composer4, 56, 120);
                    // Closes the row opened first. The start and end calls nest in reverse order,
                    // row then column opened, column then row closed.
                    composer4.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
