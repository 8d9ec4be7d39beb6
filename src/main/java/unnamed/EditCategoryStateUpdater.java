/*
 * One-argument function whose mode picks between two jobs. Mode 0 treats the target as a string
 * and the argument as a semantics setter. It sets SemanticsProperties.C to a one-element list
 * holding the string as an AnnotatedString, then calls ScreenEventHandler8.applySemantics. Any
 * other mode treats the target as an EditCategoryPresenter and the argument as an edit-category
 * event, and writes the event's data into the presenter's state holders.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import st.babyli.babylist.feature.registry.regitemdetails.editcategory.EditCategoryPresenter;
import st.babyli.babylist.feature.registry.regitemdetails.editcategory.EditCategoryScreen;
import androidx.compose.ui.text.AnnotatedString;

public final class EditCategoryStateUpdater implements Function1 {
    public final int mode;
    public final Object target;

    public EditCategoryStateUpdater(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                String str = (String) obj2;
                TypedValueSetter typedValueSetter = (TypedValueSetter) obj;
                AnnotatedString annotatedText2 = new AnnotatedString(str);
                KProperty[] kPropertyArr = ScreenEventHandler8.delegatedProperties;
                typedValueSetter.setValue(SemanticsProperties.C, ListBuilderUtils.singletonList(annotatedText2));
                ScreenEventHandler8.applySemantics(typedValueSetter, 0);
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            default:
                EditCategoryPresenter editCategoryPresenter = (EditCategoryPresenter) obj2;
                EditCategoryScreen.EditCategoryEvent editCategoryEvent = (EditCategoryScreen.EditCategoryEvent) obj;
                // getClass makes a null event throw NullPointerException before any branch is
                // chosen.
                editCategoryEvent.getClass();
                // A title edit writes two states inside a nested snapshot taken from the current
                // one: isSavingState is set to true and titleState to the typed title.
                if (editCategoryEvent instanceof EditCategoryScreen.EditCategoryEvent.TitleUpdated) {
                    Snapshot current = PersistentMapUtils.currentSnapshot();
                    MutableSnapshot mutableSnapshot = null;
                    // A nested mutable snapshot is only taken from a mutable current snapshot. A
                    // read-only one goes to Logger4.fail, and the function returns null instead of
                    // Unit.
                    if (current instanceof MutableSnapshot) {
                        mutableSnapshot = (MutableSnapshot) current;
                    }
                    if (mutableSnapshot == null) {
                        Logger4.fail("Cannot create a mutable snapshot of an read-only snapshot");
                        return null;
                    }
                    MutableSnapshot nested = mutableSnapshot.C(null, null);
                    // A null nested snapshot takes the same failure path as a read-only current
                    // snapshot.
                    if (nested == null) {
                        Logger4.fail("Cannot create a mutable snapshot of an read-only snapshot");
                        return null;
                    }
                    try {
                        // The value returned here is passed to Snapshot.q in the finally block,
                        // whether or not the state writes throw.
                        Snapshot previous = nested.j();
                        try {
                            editCategoryPresenter.isSavingState.setValue(Boolean.TRUE);
                            editCategoryPresenter.titleState.setValue(((EditCategoryScreen.EditCategoryEvent.TitleUpdated) editCategoryEvent).titleInput);
                            Unit unit3 = Unit.INSTANCE;
                        } finally {
                            Snapshot.q(previous);
                        }
                    } catch (Throwable th) {
                        // The nested snapshot is only disposed when the update fails.
                        nested.c();
                        throw th;
                    }
                    // After a successful update, the nested snapshot is handed to
                    // WebCloseListener.disposeWeb before Unit is returned.
                    WebCloseListener.disposeWeb(nested);
                    return Unit.INSTANCE;
                } else if (!(editCategoryEvent instanceof EditCategoryScreen.EditCategoryEvent.PrivacyCheckChanged)) {
                    Unreachable.throwUnreachable();
                    return null;
                } else {
                    // A privacy change writes isChecked straight into privateState, without a
                    // nested snapshot.
                    editCategoryPresenter.privateState.setValue(((EditCategoryScreen.EditCategoryEvent.PrivacyCheckChanged) editCategoryEvent).isChecked);
                    return Unit.INSTANCE;
                }
        }
    }
}
