/*
 * Content lambda for a debug contacts-import screen. Given a scope, composer and change flags, it
 * draws a bold, primary-colored plural line for the number of contacts in the stored state, then a
 * spacer of height 8. When the flags let the composer skip, it skips the group instead.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.menu.child.debug.contactsimport.DebugContactsImportScreen;

public final class ContactsImportLambda2 implements Function3 {
    public final DebugContactsImportScreen.State state;

    public ContactsImportLambda2(DebugContactsImportScreen.State state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ValueProvider valueProvider = (ValueProvider) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // getClass() on the scope only forces a null check; the scope's value is not used.
        valueProvider.getClass();
        // The skip test looks at bits 0 and 4. With flags of 16 the first argument is false and
        // the composer may skip; flags of 0, 1 or 17 pass true. Bit 0 is also passed as the second
        // argument.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            // Trace start and end are both guarded by the same check, so they stay paired around
            // the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1026615177, intValue, -1, "st.babyli.babylist.feature.menu.child.debug.contactsimport.DebugContactsImportUi.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DebugContactsImportUi.kt:85)");
            }
            Object[] formatArgs = new Object[1];
            DebugContactsImportScreen.State state = this.state;
            // The list size is read twice, once to pick the plural form and once as the format
            // argument, so both come from the same list.
            int size = state.contacts.size();
            formatArgs[0] = state.contacts.size();
            // The style is a copy of one built from the text token's font weight, recolored with
            // the palette's primary color.
            Text.render(StringResources.pluralString(R.plurals.contacts_import_lambda, size, formatArgs, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyle2.copyWith(FontWeights.resolve(ColorTokens2.textToken), ThemeColors.palette.primary, 0L, null, null, null, 0L, null, null, 0L, null, null, 16777214), composer, 0, 0, 131070);
            Spacer.height(8.0f, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the content emitted earlier in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
