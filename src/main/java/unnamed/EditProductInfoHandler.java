/*
 * Handles each EditProductInfoScreen.Event by writing the Compose states passed to the
 * constructor, or by finishing the screen through the presenter's navigator. A name change stores
 * the formatted name in nameState and its validity in sizeState. A save finishes with a Result
 * only when validNameState, sizeState and validSizeState are all true. Back, discard and dismiss
 * set saveEnabledState, and the launch event sends a new request to the stored callback.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.EditProductInfoPresenter;
import st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.EditProductInfoScreen;
import androidx.compose.ui.text.input.TextFieldValue;
import com.slack.circuit.runtime.Navigator;

public final class EditProductInfoHandler implements Function1 {
    /**
     * Only the launch request goes here. Screen finishing uses the presenter's navigator instead.
     */
    public final LaunchCallback navigator;
    public final boolean isEditing;
    public final EditProductInfoPresenter productState;
    public final MutableState descriptionState;
    public final MutableState colorState;
    public final MutableState saveEnabledState;
    public final MutableState loadingState;
    public final MutableState brandState;
    /**
     * Holds a Boolean despite its name: whether the current name validated and formatted. It is
     * written on NameChanged and read on SaveClicked.
     */
    public final MutableState sizeState;
    public final BooleanState validNameState;
    public final BooleanState validSizeState;
    public final MutableState nameState;

    public EditProductInfoHandler(EditProductInfoPresenter presenter, boolean z, RegisteredCallback4 callback4, MutableState nameState, MutableState sizeState, BooleanState validNameState, BooleanState validSizeState, MutableState saveEnabledState, MutableState brandState, MutableState descriptionState, MutableState colorState, MutableState loadingState) {
        this.productState = presenter;
        this.isEditing = z;
        this.navigator = callback4;
        this.nameState = nameState;
        this.sizeState = sizeState;
        this.validNameState = validNameState;
        this.validSizeState = validSizeState;
        this.saveEnabledState = saveEnabledState;
        this.brandState = brandState;
        this.descriptionState = descriptionState;
        this.colorState = colorState;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke(Object obj) {
        EditProductInfoPresenter presenter = this.productState;
        // finish is called with null on the paths that leave without building a Result.
        Navigator screenNavigator = presenter.navigator;
        EditProductInfoScreen.Event it = (EditProductInfoScreen.Event) obj;
        boolean z = it instanceof EditProductInfoScreen.Event.NameChanged;
        MutableState observableState2 = this.nameState;
        MutableState observableState22 = this.sizeState;
        if (z) {
            // A null from format means the raw text is stored instead, and sizeState then becomes
            // false whatever the validator says.
            String formatted = PriceTextFormatter.format(((EditProductInfoScreen.Event.NameChanged) it).value);
            String str = formatted != null ? formatted : ((EditProductInfoScreen.Event.NameChanged) it).value;
            // the state changes are made in a nested mutable snapshot and applied afterwards
            StateSnapshot current = SnapshotAccess.current();
            MutableStateSnapshot parent = current instanceof MutableStateSnapshot ? (MutableStateSnapshot) current : null;
            MutableStateSnapshot snapshot;
            // If there is no current mutable snapshot, or nesting yields null, the failure is
            // reported and invoke returns null instead of Unit, with no state changed.
            if (parent == null || (snapshot = parent.nested(null, null)) == null) {
                ErrorReporter.fail("Cannot create a mutable snapshot of an read-only snapshot");
                return null;
            }
            try {
                StateSnapshot previous = snapshot.enter();
                try {
                    // The packed range has both ends at the text length. For a 4-character name
                    // both ends are 4.
                    observableState2.setValue(new TextFieldValue(4, str, FontResolverImpl.packRange(str.length(), str.length())));
                    // nameState is read back inside the snapshot, so validation checks the text
                    // just set.
                    observableState22.setValue(Boolean.valueOf(presenter.validator.isValid(((TextFieldValue) observableState2.getValue()).content.text) && formatted != null));
                } finally {
                    StateSnapshot.leave(previous);
                }
            } catch (Throwable e) {
                snapshot.dispose();
                throw e;
            }
            // The commit runs only after leaving the snapshot, so both writes become visible
            // together.
            SnapshotCommitter.commit(snapshot);
        } else if (it.equals(EditProductInfoScreen.Event.SaveClicked.INSTANCE)) {
            BooleanState booleanState = this.validNameState;
            // saveEnabledState is cleared before finishing with the Result.
            if (((Boolean) booleanState.getValue()).booleanValue() && ((Boolean) observableState22.getValue()).booleanValue() && ((Boolean) this.validSizeState.getValue()).booleanValue()) {
                MutableState observableState23 = this.saveEnabledState;
                observableState23.setValue(Boolean.FALSE);
                // The name passes through PriceTextFormatter.format unless StringsKt.J holds for it,
                // in which case the raw text is used.
                screenNavigator.finish(new EditProductInfoScreen.Result((String) this.brandState.getValue(), true ^ StringsKt.J(((TextFieldValue) observableState2.getValue()).content.text) ? String.valueOf(PriceTextFormatter.format(((TextFieldValue) observableState2.getValue()).content.text)) : ((TextFieldValue) observableState2.getValue()).content.text, (String) this.descriptionState.getValue(), (String) this.colorState.getValue()));
            } else if (!((Boolean) booleanState.getValue()).booleanValue() && isEditing) {
                // Reached when the name flag is false while editing. If the name flag holds but
                // another flag fails, save does nothing.
                screenNavigator.finish(null);
            }
        } else if (it instanceof EditProductInfoScreen.Event.BrandChanged) {
            this.brandState.setValue(((EditProductInfoScreen.Event.BrandChanged) it).value);
        } else if (it.equals(EditProductInfoScreen.Event.StartLoading.INSTANCE)) {
            this.loadingState.setValue(Boolean.TRUE);
        } else if (it.equals(EditProductInfoScreen.Event.BackClicked.INSTANCE)) {
            // With a valid name while editing, back only sets saveEnabledState. Without one, it
            // finishes at once while editing, and does nothing when not editing.
            if (((Boolean) this.validNameState.getValue()).booleanValue() && isEditing) {
                this.saveEnabledState.setValue(Boolean.TRUE);
            } else if (isEditing) {
                screenNavigator.finish(null);
            }
        } else if (it.equals(EditProductInfoScreen.Event.DiscardClicked.INSTANCE)) {
            this.saveEnabledState.setValue(Boolean.FALSE);
            screenNavigator.finish(null);
        } else if (it.equals(EditProductInfoScreen.Event.DismissClicked.INSTANCE)) {
            this.saveEnabledState.setValue(Boolean.FALSE);
            this.loadingState.setValue(Boolean.FALSE);
        } else if (it.equals(EditProductInfoScreen.Event.LaunchRequested.INSTANCE)) {
            this.loadingState.setValue(Boolean.FALSE);
            LaunchRequest request = LaunchRequests.create();
            this.navigator.launch(request);
        } else if (it.equals(EditProductInfoScreen.Event.ClearClicked.INSTANCE)) {
            // the state changes are made in a nested mutable snapshot and applied afterwards
            StateSnapshot current = SnapshotAccess.current();
            MutableStateSnapshot parent = current instanceof MutableStateSnapshot ? (MutableStateSnapshot) current : null;
            MutableStateSnapshot snapshot;
            if (parent == null || (snapshot = parent.nested(null, null)) == null) {
                ErrorReporter.fail("Cannot create a mutable snapshot of an read-only snapshot");
                return null;
            }
            try {
                StateSnapshot previous = snapshot.enter();
                try {
                    // Clear resets loading, description and color together but leaves name, brand
                    // and the validity flags as they were.
                    this.loadingState.setValue(Boolean.FALSE);
                    this.descriptionState.setValue("");
                    this.colorState.setValue("");
                } finally {
                    StateSnapshot.leave(previous);
                }
            } catch (Throwable e) {
                snapshot.dispose();
                throw e;
            }
            SnapshotCommitter.commit(snapshot);
        } else {
            // Any other event is treated as impossible; invoke returns null if Unreachable.fail
            // returns.
            Unreachable.fail();
            return null;
        }
        return Unit.INSTANCE;
    }
}
