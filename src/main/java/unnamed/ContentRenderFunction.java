/*
 * A composable lambda object that renders one of two screens, chosen by the constructor used. Mode
 * 0 renders AppSnackbarHost with a SnackbarHostState. Mode 1 renders the debug contacts import
 * screen with its State. Both branches pass along the stored modifier, the changed flags and
 * extraFlags, and use the Integer argument only in a null-checking cast.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.debug.contactsimport.DebugContactsImportScreen;
import st.babyli.babylist.feature.menu.child.debug.contactsimport.DebugContactsImportUiKt;

public final class ContentRenderFunction implements Function2 {
    public final int mode;
    /**
     * Despite its name, this field holds the Modifier in both modes.
     */
    public final Modifier state;
    /**
     * Holds a SnackbarHostState in mode 0 and a DebugContactsImportScreen.State in mode 1; invoke
     * casts it by mode.
     */
    public final Object content;
    public final int changedFlags;
    public final int extraFlags;

    public ContentRenderFunction(final SnackbarHostState snackbarHostState, final Modifier modifier, final int changed, final int defaultsStartIndex) {
        this.mode = 0;
        this.content = snackbarHostState;
        this.state = modifier;
        this.changedFlags = changed;
        this.extraFlags = defaultsStartIndex;
    }

    public ContentRenderFunction(
            final Modifier modifier,
            final DebugContactsImportScreen.State state, final int changed, final int defaultsStartIndex) {
        this.mode = 1;
        this.state = modifier;
        this.content = state;
        this.changedFlags = changed;
        this.extraFlags = defaultsStartIndex;
    }

    public final java.lang.Object invoke(final java.lang.Object p1, final java.lang.Object p2) {
        // Any mode other than 0 takes the debug contacts branch, although the constructors only
        // set 0 or 1.
        switch (mode) {
            case 0: {
                SnackbarHostState content = ((SnackbarHostState) this.content);
                Composer composer0 = (Composer)p1;
                ((Integer)p2).getClass();
                // Sets bit 0 of the stored changed flags and passes them through
                // updateChangedFlags before handing them to the composable.
                final int n = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);
                AppSnackbarKt.AppSnackbarHost(content, this.state, composer0, n, extraFlags);
                return Unit.INSTANCE;
            }
            default: {
                DebugContactsImportScreen.State content = ((DebugContactsImportScreen.State) this.content);
                Composer composer0 = (Composer)p1;
                ((Integer)p2).getClass();
                final int n = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);
                DebugContactsImportUiKt.showDebugContactsImport(this.state, content, composer0, n, extraFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
