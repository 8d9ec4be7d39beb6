/*
 * Composes the birth-announcement form inside a scrollable column: a header image, intro text,
 * name fields, an action button, a date picker, a location field with a character counter, and a
 * tappable photo box. When state.isTwin is set, a second pair of name fields appears and a
 * different button is used. Every input callback is built from the captured state and cached in
 * the composer's remembered slots. Layout nodes are emitted by hand: start a reusable node, create
 * it only while inserting, apply policy, locals, key hash and modifier, and later end it in
 * reverse order of opening. Conditional parts sit in replaceable groups with distinct keys, so the
 * slot layout stays aligned when a flag flips.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.PainterResources_androidKt;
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
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import st.babyli.babylist.feature.birthannouncement.BirthAnnouncementScreen;
import retrofit2.http.Body;

/**
 * Called by the enclosing layout with four arguments. The first two are only null-checked, the
 * third is the composer and the fourth the changed flags.
 */
public final class BirthAnnouncementContent implements Function4 {
    /**
     * Every field value, flag and handler below reads this one object. Because each keyed remember
     * site checks composer.changed(state), a new state instance rebuilds every cached callback on
     * the next pass.
     */
    public final BirthAnnouncementScreen.ScreenState.CreateAnnouncementState state;
    
    public BirthAnnouncementContent(BirthAnnouncementScreen.ScreenState.CreateAnnouncementState state) {
        this.state = state;
    }
    
    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // getClass() is used only to throw a NullPointerException for a null argument; the result
        // is discarded.
        p1.getClass();
        p2.getClass();
        Composer composer = (Composer) p3;
        int flags = ((Integer) p4).intValue();
        // The body runs unless the masked flags equal exactly 128 (bit 7 set, bit 0 clear). With
        // flags = 129 the mask gives 129 and the body runs; with flags = 128 the composer may
        // skip, landing in skipToGroupEnd below.
        if (composer.shouldExecute((flags & 0x81) != 128, flags & 1)) {
            // Tracing is started only while a trace is in progress; the matching traceEventEnd
            // call sits at the end of the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1123143844, flags, -1, "st.babyli.babylist.feature.birthannouncement.CreateUi.<anonymous> (BirthAnnouncementUi.kt:146)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier modifier =
                    ScrollModifiers.scrollable(SizeKt.fillMaxWidth(modifierCompanion, 1.0f),
                                   ScrollModifiers.rememberScrollState(0, 0, 1, composer),
                                   true);
            // The outer column stacks children from the top and aligns them to the start edge.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                                                                        Alignment.Companion.getStart(),
                                                                        composer, 0);
            // The long composite key hash is narrowed to an int with Long.hashCode, which XORs its
            // upper and lower 32 bits.
            int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localScope = composer.getCurrentCompositionLocalMap();
            // Composed modifiers are resolved against the current composition here, before the
            // result is handed to the node's modifier setter.
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // A null applier means nothing can be emitted. The throw null keeps control from
            // reaching node creation if invalidApplier returns.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // A node is created from the factory only while inserting. On recomposition the
            // existing node stays in place, and the setters below update it.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.skipCurrentGroup();
            }
            // These setters run on every pass, inserting or not. A changed measure policy, locals
            // map, key hash or modifier therefore reaches the node that is already there.
            ComposerSetters.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerSetters.set(composer, localScope, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            // The int key hash is boxed here because the setter takes an object value.
            Integer boxedKeyHash = keyHash;
            ComposerSetters.set(composer, boxedKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerSetters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposerSetters.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.birth_announcement_content, composer, 0), null, SizeKt.fillMaxWidth(modifierCompanion, 1.0f), null, PackedFloatOp.PackedFloatOps.divHigh, 0.0f, null, composer, 25016, 104);
            // Vertical gaps follow one pattern throughout: 24 between sections, 8 between a
            // heading and its content, 12 between paired fields and 16 before the button block.
            SpacerLayout.spacer(24.0f, composer, 0);
            String text = StringResources_androidKt.stringResource(R.string.birth_announcement_content_text, composer, 0);
            TextStyle2 style = FontWeights.textStyle(ColorTokens2.secondaryText);
            // Every text and field repeats the same padding(…, 16.0f, 0.0f, 2) call, so their
            // edges line up down the column.
            Text.Text(text,
                     PaddingKt.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 16.0f, 0.0f, 2),
                     0L,
                     0L,
                     null,
                     0L,
                     null,
                     0L,
                     0, false, 0,
                     0,
                     null,
                     style,
                     composer,
                     0,
                     0,
                     131068);
            SpacerLayout.spacer(8.0f, composer, 0);
            Text.Text(StringResources_androidKt.stringResource(R.string.birth_announcement_content_00da, composer, 0),
                     PaddingKt.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 16.0f, 0.0f, 2),
                     0L,
                     0L,
                     null,
                     0L,
                     null,
                     0L,
                     0, false, 0,
                     0,
                     null,
                     ColorTokens2.bodyText,
                     composer,
                     0,
                     0,
                     131068);
            SpacerLayout.spacer(24.0f, composer, 0);
            // With isTwin true the heading uses R.string.birth_announcement_content; otherwise it
            // uses R.string.birth_announcement_content_00d8. The same flag later adds the second
            // pair of name fields and swaps the button.
            int resourceId = state.isTwin ? R.string.birth_announcement_content : R.string.birth_announcement_content_00d8;
            String headingText = StringResources_androidKt.stringResource(resourceId, composer, 0);
            TextStyle2 titleStyle = ColorTokens2.titleText;
            Object backgroundPalette = ThemeColors.backgroundPalette;
            ThemeColors.PrimaryPalette neutralPalette = ThemeColors.neutralPalette;
            // This style (title text colored with neutralPalette.surface) is rebuilt for each
            // section heading below rather than shared.
            TextStyle2 headingStyle = FontWeights.textStyleWithColor(titleStyle, neutralPalette.surface);
            Text.Text(headingText,
                     PaddingKt.padding(modifierCompanion, 16.0f, 0.0f, 2),
                     0L,
                     0L,
                     null,
                     0L,
                     null,
                     0L,
                     0, false, 0,
                     0,
                     null,
                     headingStyle,
                     composer,
                     0,
                     0,
                     131068);
            SpacerLayout.spacer(8.0f, composer, 0);
            String babyName = state.babyName;
            String text2 = StringResources_androidKt.stringResource(R.string.text_00d6, composer, 0);
            boolean isNameEnabled = state.isNameEnabled;
            String text3 = StringResources_androidKt.stringResource(R.string.text_00de, composer, 0);
            // A fresh KeyboardOptions with the same arguments is built for each name field.
            KeyboardOptions keyboardOptions = new KeyboardOptions(0, 0, 6, 119);
            Modifier modifier2 = PaddingKt.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 16.0f, 0.0f, 2);
            // Each callback is rebuilt only when state changed or the slot still holds Empty.
            // Otherwise the same instance is handed back. Remembered slots are read in call order,
            // so adding, removing or reordering a rememberedValue call shifts which value each
            // site gets back.
            boolean nameInvalid = composer.changed(state);
            Object onNameChange = composer.rememberedValue();
            // The empty sentinel is fetched once and compared against by every remember site in
            // this body.
            Object empty = Composer.Companion.getEmpty();
            if (nameInvalid || onNameChange == empty) {
                // The handler is constructed from the current state. Rebuilding it when state
                // changes keeps the cached handler tied to the state now being drawn.
                onNameChange = new BirthNameHandler(state);
                composer.updateRememberedValue(onNameChange);
            }
            // The first-name field passes isNameEnabled and text3. The middle-name field passes
            // false and null in those positions and differs in its last mask argument.
            TextField.TextField(babyName, (Function1) onNameChange, modifier2, null, text2, null, isNameEnabled, text3, null, false, null, keyboardOptions, null, false, null, 0, 0, false, null, null, null, null, null, null, 0.0f, composer, 0, 48, 0, 33552168);
            SpacerLayout.spacer(12.0f, composer, 0);
            String middleName = state.middleName;
            String text4 = StringResources_androidKt.stringResource(R.string.text_00d7, composer, 0);
            KeyboardOptions keyboardOptions2 = new KeyboardOptions(0, 0, 6, 119);
            Modifier modifier3 = PaddingKt.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 16.0f, 0.0f, 2);
            boolean middleNameInvalid = composer.changed(state);
            Object onMiddleNameChange = composer.rememberedValue();
            if (middleNameInvalid || onMiddleNameChange == empty) {
                // Same pattern as the first-name handler: the handler is rebuilt from state on
                // change or when the slot is empty, otherwise reused.
                onMiddleNameChange = new MultiCaseLambda2(state, 0);
                composer.updateRememberedValue(onMiddleNameChange);
            }
            TextField.TextField(middleName, (Function1) onMiddleNameChange, modifier3, null, text4, null, false, null, null, false, null, keyboardOptions2, null, false, null, 0, 0, false, null, null, null, null, null, null, 0.0f, composer, 0, 48, 0, 33552360);
            SpacerLayout.spacer(16.0f, composer, 0);
            // This branch holds the second pair of name fields and the twin button. The else
            // branch holds only the single button.
            if (state.isTwin) {
                // The two branches open groups with different keys. When isTwin flips, the whole
                // branch is replaced, instead of the twin branch's four remember slots being
                // matched against the single button's one.
                composer.startReplaceableGroup(1279458632);
                String text5 = StringResources_androidKt.stringResource(R.string.text_00d5, composer, 0);
                // The second heading uses the same title style and surface color as the first.
                TextStyle2 secondHeadingStyle = FontWeights.textStyleWithColor(titleStyle, neutralPalette.surface);
                Text.Text(text5,
                         PaddingKt.padding(modifierCompanion, 16.0f, 0.0f, 2),
                         0L,
                         0L,
                         null,
                         0L,
                         null,
                         0L,
                         0, false, 0,
                         0,
                         null,
                         secondHeadingStyle,
                         composer,
                         0,
                         0,
                         131068);
                SpacerLayout.spacer(8.0f, composer, 0);
                String secondBabyName = state.secondBabyName;
                String text6 = StringResources_androidKt.stringResource(R.string.text_00d6, composer, 0);
                boolean secondNameEnabled = state.secondNameEnabled;
                String text7 = StringResources_androidKt.stringResource(R.string.text_00de, composer, 0);
                KeyboardOptions keyboardOptions3 = new KeyboardOptions(0, 0, 6, 119);
                Modifier modifier4 = PaddingKt.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 16.0f, 0.0f, 2);
                // Each twin-branch handler is keyed on the same state, so one state change
                // rebuilds all three twin callbacks together.
                boolean secondNameInvalid = composer.changed(state);
                Object onSecondNameChange = composer.rememberedValue();
                if (secondNameInvalid || onSecondNameChange == empty) {
                    onSecondNameChange = new MultiCaseLambda3(state, 0);
                    composer.updateRememberedValue(onSecondNameChange);
                }
                // The second pair of fields copies the first pair's layout, reading
                // secondBabyName, secondNameEnabled and thirdBabyName instead.
                TextField.TextField(secondBabyName, (Function1) onSecondNameChange, modifier4, null, text6, null, secondNameEnabled, text7, null, false, null, keyboardOptions3, null, false, null, 0, 0, false, null, null, null, null, null, null, 0.0f, composer, 0, 48, 0, 33552168);
                SpacerLayout.spacer(12.0f, composer, 0);
                String thirdBabyName = state.thirdBabyName;
                String text8 = StringResources_androidKt.stringResource(R.string.text_00d7, composer, 0);
                KeyboardOptions keyboardOptions4 = new KeyboardOptions(0, 0, 6, 119);
                Modifier modifier5 = PaddingKt.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 16.0f, 0.0f, 2);
                boolean thirdNameInvalid = composer.changed(state);
                Object onThirdNameChange = composer.rememberedValue();
                if (thirdNameInvalid || onThirdNameChange == empty) {
                    onThirdNameChange = new MultiCaseLambda4(state, 0);
                    composer.updateRememberedValue(onThirdNameChange);
                }
                TextField.TextField(thirdBabyName, (Function1) onThirdNameChange, modifier5, null, text8, null, false, null, null, false, null, keyboardOptions4, null, false, null, 0, 0, false, null, null, null, null, null, null, 0.0f, composer, 0, 48, 0, 33552360);
                String text9 = StringResources_androidKt.stringResource(R.string.text_00e6, composer, 0);
                ButtonStyle buttonStyle = Button2.defaultStyle;
                Modifier modifier6 = PaddingKt.padding(modifierCompanion, 4.0f, 0.0f, 2);
                boolean twinButtonInvalid = composer.changed(state);
                Object onTwinButtonClick = composer.rememberedValue();
                if (twinButtonInvalid || onTwinButtonClick == empty) {
                    onTwinButtonClick = new MultiCaseLambda5(state, 0);
                    composer.updateRememberedValue(onTwinButtonClick);
                }
                // The twin button's click handler is the MultiCaseLambda5 built from state just
                // above.
                Button2.button(text9, (Function0) onTwinButtonClick, modifier6, false, false, null, buttonStyle, null, null, null, composer, 0, 952);
                // Each startReplaceableGroup must be closed in the same branch. An unmatched end
                // would misalign every group that follows.
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1281356793);
                String buttonText = StringResources_androidKt.stringResource(R.string.birth_announcement_content_button_text, composer, 0);
                ButtonStyle buttonStyle = Button2.defaultStyle;
                Modifier modifier7 = PaddingKt.padding(modifierCompanion, 4.0f, 0.0f, 2);
                boolean singleButtonInvalid = composer.changed(state);
                Object onSingleButtonClick = composer.rememberedValue();
                if (singleButtonInvalid || onSingleButtonClick == empty) {
                    // For a single baby the click goes to a ScreenActionInvoker built from state
                    // and 0.
                    onSingleButtonClick = new ScreenActionInvoker(state, 0);
                    composer.updateRememberedValue(onSingleButtonClick);
                }
                Button2.button(buttonText, (Function0) onSingleButtonClick, modifier7, false, false, null, buttonStyle, null, null, null, composer, 0, 952);
                composer.endReplaceableGroup();
            }
            SpacerLayout.spacer(24.0f, composer, 0);
            String text10 = StringResources_androidKt.stringResource(R.string.text_00d2, composer, 0);
            TextStyle2 dateHeadingStyle = FontWeights.textStyleWithColor(titleStyle, neutralPalette.surface);
            Text.Text(text10,
                     PaddingKt.padding(modifierCompanion, 16.0f, 0.0f, 2),
                     0L,
                     0L,
                     null,
                     0L,
                     null,
                     0L,
                     0, false, 0,
                     0,
                     null,
                     dateHeadingStyle,
                     composer,
                     0,
                     0,
                     131068);
            SpacerLayout.spacer(8.0f, composer, 0);
            // This holder is remembered without a key. It is created once for the slot and kept
            // across state changes, unlike the callbacks around it.
            Object rememberedHolder = composer.rememberedValue();
            if (rememberedHolder == empty) {
                rememberedHolder = new InteractionStateHolder();
                composer.updateRememberedValue(rememberedHolder);
            }
            InteractionStateHolder interactionStateHolder = (InteractionStateHolder) rememberedHolder;
            SimpleDate birthDate = state.birthDate;
            // Both the formatted text and the raw date go to the picker. When birthDate is null,
            // both are null.
            String formattedDate = birthDate != null ? DateTimeFormatKt.formatLongDate(birthDate) : null;
            SimpleDate birthDate2 = state.birthDate;
            String text11 = StringResources_androidKt.stringResource(R.string.text_00d2, composer, 0);
            String text12 = StringResources_androidKt.stringResource(R.string.text_00d3, composer, 0);
            Modifier modifier8 = PaddingKt.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 16.0f, 0.0f, 2);
            boolean dateInvalid = composer.changed(state);
            Object onDateChange = composer.rememberedValue();
            if (dateInvalid || onDateChange == empty) {
                // The date handler is a MultiCaseAction built from state and 1, cached under the
                // same state key as the others.
                onDateChange = new MultiCaseAction(state, 1);
                composer.updateRememberedValue(onDateChange);
            }
            DatePickerKt.datePicker(formattedDate, birthDate2, modifier8, interactionStateHolder, "", text11, null, text12, null, 0L, (Function1) onDateChange, composer, 27648, 832);
            // The link-colored text appears only while state.isEditing is true.
            if (state.isEditing) {
                composer.startReplaceableGroup(1282847366);
                String text13 = StringResources_androidKt.stringResource(R.string.text_00dd, composer, 0);
                Object placeholder = ColorTokens3.placeholder;
                TextStyle2 linkStyle = FontWeights.textStyleWithColor(titleStyle, ColorTokens3.link.color);
                Text.Text(text13,
                         PaddingKt.padding(modifierCompanion, 16.0f, 0.0f, 2),
                         0L,
                         0L,
                         null,
                         0L,
                         null,
                         0L,
                         0, false, 0,
                         0,
                         null,
                         linkStyle,
                         composer,
                         0,
                         0,
                         131068);
                composer.endReplaceableGroup();
            } else {
                // The empty group still opens and closes under its own key. Both outcomes of
                // isEditing therefore occupy one group at this position.
                composer.startReplaceableGroup(1283128412);
                composer.endReplaceableGroup();
            }
            SpacerLayout.spacer(24.0f, composer, 0);
            String text14 = StringResources_androidKt.stringResource(R.string.text_00e1, composer, 0);
            TextStyle2 locationHeadingStyle = FontWeights.textStyleWithColor(titleStyle, neutralPalette.surface);
            Text.Text(text14,
                     PaddingKt.padding(modifierCompanion, 16.0f, 0.0f, 2),
                     0L,
                     0L,
                     null,
                     0L,
                     null,
                     0L,
                     0, false, 0,
                     0,
                     null,
                     locationHeadingStyle,
                     composer,
                     0,
                     0,
                     131068);
            SpacerLayout.spacer(8.0f, composer, 0);
            // The location field, unlike the name fields, passes no KeyboardOptions.
            String location = state.location;
            String text15 = StringResources_androidKt.stringResource(R.string.text_00e2, composer, 0);
            Modifier modifier9 = PaddingKt.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 16.0f, 0.0f, 2);
            boolean locationInvalid = composer.changed(state);
            Object rememberedLocationHandler = composer.rememberedValue();
            if (locationInvalid || rememberedLocationHandler == empty) {
                // The location handler is built from state and 1, and is rebuilt when state
                // changes.
                rememberedLocationHandler = new LocationChangeAction(state, 1);
                composer.updateRememberedValue(rememberedLocationHandler);
            }
            Function1 onValueChange = (Function1) rememberedLocationHandler;
            // The argument array is allocated before the field and filled after it. The order does
            // not matter because only the counter text reads it.
            Object[] formatArgs = new Object[2];
            TextField.TextField(location, onValueChange, modifier9, null, text15, null, false, null, null, false, null, null, null, false, null, 5, 4, false, null, null, null, null, null, null, 0.0f, composer, 0, 1772544, 0, 33447912);
            formatArgs[0] = state.characterCount;
            // The counter is formatted from two arguments: the current count and the fixed 280.
            // With characterCount 42, R.string.text_00e0 is formatted with 42 and 280.
            formatArgs[1] = 280;
            String text16 = StringResources.stringResourceWithArgs(R.string.text_00e0, formatArgs, composer);
            TextStyle2 counterStyle = FontWeights.textStyleWithColor(titleStyle, neutralPalette.surface);
            // Only this text passes a non-null TextAlignValue, and its final mask argument differs
            // from the other texts.
            Text.Text(text16,
                     PaddingKt.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 16.0f, 0.0f, 2),
                     0L,
                     0L,
                     null,
                     0L,
                     new TextAlignValue(6),
                     0L,
                     0, false, 0,
                     0,
                     null,
                     counterStyle,
                     composer,
                     0,
                     0,
                     130044);
            SpacerLayout.spacer(24.0f, composer, 0);
            String text17 = StringResources_androidKt.stringResource(R.string.text, composer, 0);
            TextStyle2 photoHeadingStyle = FontWeights.textStyleWithColor(titleStyle, neutralPalette.surface);
            Text.Text(text17,
                     PaddingKt.padding(modifierCompanion, 16.0f, 0.0f, 2),
                     0L,
                     0L,
                     null,
                     0L,
                     null,
                     0L,
                     0, false, 0,
                     0,
                     null,
                     photoHeadingStyle,
                     composer,
                     0,
                     0,
                     131068);
            SpacerLayout.spacer(8.0f, composer, 0);
            // The photo box is full width, padded like the fields, and weighted 1.0 within the
            // column.
            Modifier modifier11 = WeightModifiers.weight(
                                   PaddingKt.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 16.0f, 0.0f, 2),
                                   1.0f, false);
            ButtonDefaults.Spec buttonSpec = ButtonDefaults.spec;
            long primaryColor = ButtonDefaults.primary.background.value;
            Shape cardShape = ColorsHolder.cardShape;
            // The box gets the primary button background in the card shape, and withBrush is
            // applied with that same shape.
            Modifier backgroundModifier = BackgroundModifiers.background(modifier11, primaryColor, cardShape);
            Modifier clippedModifier = ValueUtils.withBrush(backgroundModifier, cardShape);
            boolean photoInvalid = composer.changed(state);
            Object onPhotoClick = composer.rememberedValue();
            if (photoInvalid || onPhotoClick == empty) {
                onPhotoClick = new ScreenActionLambda(state, 0);
                composer.updateRememberedValue(onPhotoClick);
            }
            // The clickable modifier wraps the whole box, so any tap inside it invokes the cached
            // onPhotoClick handler.
            Modifier clickableModifier = ClickableModifier.clickable(clippedModifier, 0.0f, null, null, 0L, null, (Function0) onPhotoClick, composer, 0, 127);
            BiasAlignment topStart = Alignment.Companion.getTopStart();
            // The photo box aligns its content to the top start.
            MeasurePolicy boxPolicy = Box.measurePolicyFor(topStart, false);
            int boxKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap boxLocalScope = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, clickableModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // The box reuses nodeFactory fetched for the outer column, because every node here is
            // built from the same ComposeUiNode constructor.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.skipCurrentGroup();
            }
            ComposerSetters.set(composer, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerSetters.set(composer, boxLocalScope, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            // For this box and the nested nodes, the key hash goes through KeyHashUpdater.update
            // instead of a direct set call.
            KeyHashUpdater.update(boxKeyHash, composer, NodeChangeListener.Presets.setDepth, composer, NodeChangeListener.Presets.setApplyCheck);
            ComposerSetters.set(composer, boxMaterialized, ComposeUiNode.Companion.getSetModifier());
            // errorMessage takes precedence over fallbackErrorMessage. If errorMessage is null and
            // the fallback is "x", "x" is shown; if both are null, the camera placeholder is drawn
            // instead.
            String message = state.errorMessage;
            if (message == null) {
                message = state.fallbackErrorMessage;
            }
            if (message != null) {
                composer.startReplaceableGroup(326968920);
                // The error message fills 0.85 of the box in the card shape.
                ErrorMessage.show(message, null, ValueUtils.withBrush(SizeKt.fillMaxSize(modifierCompanion, 0.85f), cardShape), PackedFloatOp.PackedFloatOps.maxRatio, composer, 1572912, 1976);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(327384878);
                // The placeholder fills 0.75 of the box and gets a border, then holds a centered
                // column with a camera icon and underlined text.
                Modifier placeholderModifier = SizeKt.fillMaxSize(modifierCompanion, 0.75f);
                float cornerPx = DisplayUtils.toPx(8.0f, composer, 6);
                // the same float bits in both halves of the long
                long packedCorner = (long) Float.floatToRawIntBits(cornerPx) << 32 | Float.floatToRawIntBits(cornerPx) & 0xffffffffL;
                long borderColor = ButtonDefaults.secondary.border.value;
                placeholderModifier.getClass();
                // The border uses the secondary button border color and the packed corner value
                // computed above.
                BorderDrawSpec borderSpec = new BorderDrawSpec(borderColor, packedCorner, 1.5f, 8.0f, 6.0f);
                Modifier borderedModifier = ModifierLayout.withElement(placeholderModifier, NoOpHandlers.NO_OP_HANDLER, borderSpec);
                MeasurePolicy placeholderPolicy = Box.measurePolicyFor(topStart, false);
                int placeholderKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                CompositionLocalMap placeholderLocalScope = composer.getCurrentCompositionLocalMap();
                Modifier placeholderMaterialized = ComposedModifierKt.materializeModifier(composer, borderedModifier);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.skipCurrentGroup();
                }
                ComposerSetters.set(composer, placeholderPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                ComposerSetters.set(composer, placeholderLocalScope, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                KeyHashUpdater.update(placeholderKeyHash, composer, NodeChangeListener.Presets.setDepth, composer, NodeChangeListener.Presets.setApplyCheck);
                ComposerSetters.set(composer, placeholderMaterialized, ComposeUiNode.Companion.getSetModifier());
                // The inner column centers the icon and label both vertically and horizontally
                // inside the placeholder.
                MeasurePolicy innerColumnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterHorizontally(), composer, 54);
                int innerKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                CompositionLocalMap innerLocalScope = composer.getCurrentCompositionLocalMap();
                Modifier innerMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.skipCurrentGroup();
                }
                ComposerSetters.set(composer, innerColumnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                ComposerSetters.set(composer, innerLocalScope, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                KeyHashUpdater.update(innerKeyHash, composer, NodeChangeListener.Presets.setDepth, composer, NodeChangeListener.Presets.setApplyCheck);
                ComposerSetters.set(composer, innerMaterialized, ComposeUiNode.Companion.getSetModifier());
                Modifier iconModifier = SizeModifier.size(modifierCompanion, 32.0f);
                long iconColor = neutralPalette.surface;
                AppIcons.instance.Camera(iconModifier, iconColor, null, composer, 0, 4);
                SpacerLayout.spacer(8.0f, composer, 0);
                TextDecorationLogger.underlineString(StringResources_androidKt.stringResource(R.string.birth_announcement_content_00e8, composer, 0), null, FontWeights.textStyleWithColor(titleStyle, neutralPalette.surface), composer, 0, 6);
                // The two endNode calls close the inner column and then the placeholder box, in
                // reverse order of opening.
                composer.endNode();
                composer.endNode();
                composer.endReplaceableGroup();
            }
            // This endNode closes the clickable photo box, which is shared by both the error
            // branch and the placeholder branch.
            composer.endNode();
            // When state.showPhotoMessage is false, an empty group with its own key keeps the
            // group count the same.
            if (state.showPhotoMessage) {
                composer.startReplaceableGroup(1287420517);
                String text18 = StringResources_androidKt.stringResource(R.string.text_00df, composer, 0);
                Object placeholder = ColorTokens3.placeholder;
                TextStyle2 photoLinkStyle = FontWeights.textStyleWithColor(titleStyle, ColorTokens3.link.color);
                Text.Text(text18,
                         PaddingKt.padding(modifierCompanion, 16.0f, 0.0f, 2),
                         0L,
                         0L,
                         null,
                         0L,
                         null,
                         0L,
                         0, false, 0,
                         0,
                         null,
                         photoLinkStyle,
                         composer,
                         0,
                         0,
                         131068);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1287702524);
                composer.endReplaceableGroup();
            }
            // The trace event started above is ended only when ComposeGuard.finishColumn returns
            // true.
            if (ComposeGuard.finishColumn(24.0f, composer, 0)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipping, nothing in this body runs, and the previously composed content for
            // the group is kept as it was.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
