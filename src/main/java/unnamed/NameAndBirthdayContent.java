/*
 * Draws the create-wishlist name and birthday form as a Compose content function of four
 * arguments. Inside one column node it emits a header, a description only for Holiday wishlists,
 * the first-name field, the birthday date fields and a primary button, with spacer calls between
 * them. Every value shown and every callback comes from screenData. Each callback is remembered in
 * its own slot until a different state instance arrives. When the changed-flag test fails,
 * composer.skipToGroupEnd() replaces all of this.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;

import java.time.Month;

import kotlin.Unit;
import kotlin.text.StringsKt;

import st.babyli.babylist.feature.registry.wishlist.create.NameAndBirthdayScreen;
import st.babyli.babylist.feature.registry.wishlist.create.NameAndBirthdayUiKt;
import st.babyli.babylist.model.registry.WishlistType;

public final class NameAndBirthdayContent implements kotlin.jvm.functions.Function4 {
    /**
     * This is the sole input: the form values, the error flag and the wishlist type are all read
     * from this state, and the four remembered callbacks are built around it.
     */
    public final NameAndBirthdayScreen.State screenData;

    public NameAndBirthdayContent(NameAndBirthdayScreen.State state) {
        this.screenData = state;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The first two arguments are cast and null-checked through getClass(), which throws
        // NullPointerException on null; nothing else here reads them.
        ku1 contentScope = (ku1) obj;
        FloatSource floatSource = (FloatSource) obj2;
        Composer composer = (Composer) obj3;
        // These are the changed flags from the caller. They are tested bitwise below and passed to
        // the trace start.
        int intValue = ((Integer) obj4).intValue();
        contentScope.getClass();
        floatSource.getClass();
        // The second argument is false only when bit 7 is set and bit 0 is clear. For example, 128
        // gives false, while 0 and 129 give true. The else branch calls composer.skipToGroupEnd().
        if (composer.shouldExecute((intValue & 0x81) != 128, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(44623160, intValue, -1, "st.babyli.babylist.feature.registry.wishlist.create.NameAndBirthdayUi.<anonymous> (NameAndBirthdayUi.kt:60)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier scrollModifier = qse.f(yt3.f(modifierCompanion, 24.0f), qse.e(0, 0, 1, composer), true);
            LayoutMeasurer measurePolicy = i83.a(zd0.c, pj.a.m, composer, 0);
            // The key hash, the locals and the measure policy are all read before
            // startReusableNode. They are then applied to the node through ComposerSetters in the
            // order below.
            int hashCode = Long.hashCode(utb.b(composer));
            CompositionLocalMap itemFactory = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierLayout.c(composer, scrollModifier);
            ComposeUiNode.Companion.getClass();
            Function0 composeNodeFactory = ComposeUiNode.Companion.getConstructor();
            NodeApplier applier = composer.getApplier();
            Number number = null;
            // With no applier, utb.d() runs and then throw null raises NullPointerException, so no
            // node is started.
            if (applier == null) {
                utb.d();
                throw null;
            }
            // Emits the column node and sets its measure policy, locals, key hash and modifier
            composer.startReusableNode();
            // While inserting, a fresh node comes from the ComposeUiNode constructor factory;
            // during recomposition the existing node is reused instead.
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposerSetters.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerSetters.set(composer, itemFactory, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerSetters.set(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerSetters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposerSetters.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            NameAndBirthdayScreen.State state = this.screenData;
            // The header receives the whole state and is drawn before the switch, so it appears
            // for every handled wishlist type.
            NameAndBirthdayUiKt.NameAndBirthdayHeader(state, composer, 6);
            WishlistType type = state.type;
            // Birthday leaves number null, Holiday sets it to R.string.number, and any other type
            // goes to Unreachable.fail(). A null type throws NullPointerException, as any Java
            // switch on a null enum does.
            switch (type) {
                case Birthday:
                    break;
                case Holiday:
                    number = R.string.number;
                    break;
                default:
                    Unreachable.fail();
                    return null;
            }
            // Each branch passes its own constant to composer.startReplaceGroup and ends with composer.endReplaceGroup(), so
            // both paths make the same number of calls.
            if (number == null) {
                composer.startReplaceGroup(-1760094449);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1760094448);
                // Both the SpacerLayout.d call and DescriptionText sit inside this group, so
                // neither runs for Birthday.
                int descriptionRes = number.intValue();
                SpacerLayout.d(16.0f, composer, 0);
                NameAndBirthdayUiKt.DescriptionText(descriptionRes, 6, composer);
                composer.endReplaceGroup();
            }
            SpacerLayout.d(16.0f, composer, 0);
            String firstName = state.firstName;
            // nameError needs canShowErrors first; when that is false, && skips StringsKt.J
            // entirely.
            boolean nameError = state.canShowErrors && StringsKt.J(firstName);
            // A new callback is built and handed to composer.updateRememberedValue only when composer.changedInstance(state) is true
            // or composer.rememberedValue() returns Composer.Companion.getEmpty(). Otherwise the object from composer.rememberedValue() is reused.
            // The date and button callbacks below follow the same pattern.
            boolean nextSlot = composer.changedInstance(state);
            Object nextSlot2 = composer.rememberedValue();
            if (nextSlot || nextSlot2 == Composer.Companion.getEmpty()) {
                nextSlot2 = new s70(state, 2);
                composer.updateRememberedValue(nextSlot2);
            }
            // NameField takes the flags first, then the composer, the current name, the remembered
            // change callback and nameError.
            NameAndBirthdayUiKt.NameField(0, composer, firstName, (kotlin.jvm.functions.Function1) nextSlot2, nameError);
            SpacerLayout.d(16.0f, composer, 0);
            Month month = state.selectedMonth;
            Integer day = state.selectedDay;
            Integer year = state.selectedYear;
            String turningAge = state.turningAge;
            // The field colors come from a shared static in NameAndBirthdayUiKt, not from state.
            BLDropdownColors defaultTextStyle = NameAndBirthdayUiKt.birthdayFieldColors;
            boolean showErrors = state.canShowErrors;
            // Each remembered callback reads the next remembered slot in turn. The four blocks
            // must therefore keep their order and count between compositions, or a slot would hand
            // back the wrong object.
            boolean nextSlot3 = composer.changedInstance(state);
            Object nextSlot4 = composer.rememberedValue();
            if (nextSlot3 || nextSlot4 == Composer.Companion.getEmpty()) {
                nextSlot4 = new m65(state, 1);
                composer.updateRememberedValue(nextSlot4);
            }
            kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) nextSlot4;
            boolean nextSlot5 = composer.changedInstance(state);
            Object nextSlot6 = composer.rememberedValue();
            if (nextSlot5 || nextSlot6 == Composer.Companion.getEmpty()) {
                nextSlot6 = new fy7(state, 2);
                composer.updateRememberedValue(nextSlot6);
            }
            kotlin.jvm.functions.Function1 function12 = (kotlin.jvm.functions.Function1) nextSlot6;
            boolean nextSlot7 = composer.changedInstance(state);
            Object nextSlot8 = composer.rememberedValue();
            if (nextSlot7 || nextSlot8 == Composer.Companion.getEmpty()) {
                nextSlot8 = new ValueCallback2(state, 1);
                composer.updateRememberedValue(nextSlot8);
            }
            // The arguments go day, month, year, even though state is read month first. The three
            // callbacks follow in the order they were remembered: m65, then fy7, then
            // ValueCallback2.
            BirthdayDateFieldsKt.BirthdayDateFields(day, month, year, function1, function12, (kotlin.jvm.functions.Function1) nextSlot8, turningAge, showErrors, defaultTextStyle, composer, 6, 0);
            SpacerLayout.d(24.0f, composer, 0);
            String buttonText = StringResources.f(R.string.string_0621, 0, composer);
            ButtonSize.Large buttonSize = ButtonSize.Large.INSTANCE;
            ButtonDefaults2.Primary buttonStyle = ButtonDefaults2.Primary.INSTANCE;
            Modifier buttonModifier = rlf.e(modifierCompanion, 1.0f).X(new PaddingValues2(pj.a.n));
            boolean nextSlot9 = composer.changedInstance(state);
            Object nextSlot10 = composer.rememberedValue();
            if (nextSlot9 || nextSlot10 == Composer.Companion.getEmpty()) {
                // The button's click callback is the fourth remembered slot, built from state as
                // hm(state, 3).
                nextSlot10 = new hm(state, 3);
                composer.updateRememberedValue(nextSlot10);
            }
            // The button gets size Large, style Primary, the remembered click callback and
            // buttonModifier. false and three nulls fill the later parameters, and 432 and 480 are
            // passed as the flag arguments.
            BLButtonKt.BLTextButton(buttonText, buttonSize, buttonStyle, (kotlin.jvm.functions.Function0) nextSlot10, buttonModifier, false, null, null, null, composer, 432, 480);
            // Every child of the column is emitted between composer.startReusableNode() and this call.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // This branch is taken when the flag test fails: the previous output of this group is
            // kept and nothing in the column is emitted.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
