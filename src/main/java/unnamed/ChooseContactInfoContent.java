/*
 * Composable row content for the contact-info chooser overlay. It reads the overlay's title, its
 * contact infos and the selected entry, then renders the chooser with a selection callback. The
 * callback is built from the adapter, context provider and view model and kept in the composer's
 * remembered slot. It is rebuilt only when one of those three changes or when nothing has been
 * stored yet. The body runs only when the composer decides it must; otherwise the whole group is
 * skipped.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.ChooseContactInfoOverlay;

public final class ChooseContactInfoContent implements Function3 {
    public final ChooseContactInfoOverlay contactInfoState;
    public final ContextProvider contactId;
    public final GuestsViewModel contactsHost;
    public final ConsumerAdapter overlayCallbacks;

    public ChooseContactInfoContent(ChooseContactInfoOverlay chooseContactInfoOverlay, ContextProvider contextProvider, GuestsViewModel guestsViewModel, ConsumerAdapter consumerAdapter) {
        this.contactInfoState = chooseContactInfoOverlay;
        this.contactId = contextProvider;
        this.contactsHost = guestsViewModel;
        this.overlayCallbacks = consumerAdapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope rowScope = (RowScope) obj;
        Composer composer2 = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // getClass() here only forces a null check on the row scope; the scope is not otherwise
        // used.
        rowScope.getClass();
        // Bits 0 and 4 of the changed mask are tested: exactly 16 means the inputs are reported
        // unchanged and not forced, so the composer may skip. A mask of 17 or 0 makes the first
        // argument true.
        if (composer2.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(252461677, intValue, -1, "st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.ChooseContactInfoOverlay.Content.<anonymous> (ChooseContactInfoOverlay.kt:59)");
            }
            ChooseContactInfoOverlay chooseContactInfoOverlay = this.contactInfoState;
            String str = chooseContactInfoOverlay.title;
            List list = chooseContactInfoOverlay.contactInfos;
            ContactInfo contactInfo = chooseContactInfoOverlay.selectedContactInfo;
            ContextProvider contextProvider = this.contactId;
            // changedInstance compares the context provider by identity, while changed is used for
            // the other two. The results are OR-ed, so a change in any one of them rebuilds the
            // callback.
            boolean changed = composer2.changedInstance(contextProvider);
            GuestsViewModel guestsViewModel = this.contactsHost;
            boolean changed2 = changed | composer2.changed(guestsViewModel);
            ConsumerAdapter consumerAdapter = this.overlayCallbacks;
            boolean anyChanged = changed2 | composer2.changed(consumerAdapter);
            Object remembered = composer2.rememberedValue();
            // The Empty sentinel check covers the first composition, when no value has been
            // remembered yet.
            if (anyChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new ContactInfoSelectedCallback(consumerAdapter, contextProvider, guestsViewModel);
                composer2.updateRememberedValue(remembered);
            }
            ChooseContactInfoOverlayKt.ChooseContactInfoContent(str, list, contactInfo, (Function1) remembered, composer2, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
