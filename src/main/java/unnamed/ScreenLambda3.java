/*
 * Two-argument lambda whose behaviour depends on kind. Kind 0 draws a top-bar title, kind 1
 * renders the host invite review content, and any other kind runs a stored function to get a list,
 * checks the list's items and returns a copy. payload holds the matching input for each case.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewUiKt;

public final class ScreenLambda3 implements Function2 {

    /**
     * 0 and 1 select the two composable cases, and every other value selects the list-checking
     * case.
     */
    public final int kind;

    /**
     * A String title for kind 0, a HostInviteReviewScreen.State for kind 1 and a Function2
     * otherwise. A mismatch fails with a ClassCastException inside invoke.
     */
    public final Object payload;

    public ScreenLambda3(HostInviteReviewScreen.State state, int i) {
        // This constructor always produces kind 1, the invite review content case.
        this.kind = 1;
        this.payload = state;
    }

    @Override
    public final Object invoke(Object object, Object p1) {
        Object state;
        String title;
        switch (this.kind) {
            case 0:
                title = (String) this.payload;
                Composer composer = (Composer) object;
                int changed = (Integer) p1;
                // The title is drawn unless the flags show nothing changed. In that case
                // composer.skipToGroupEnd() skips it.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-474644308, changed, -1, "com.example.app.design.components.AppTopBar.<anonymous> (AppTopBar.kt:44)");
                    }
                    // The title is drawn with ColorTokens2.topBarTitleStyle(), and every other
                    // argument is fixed.
                    eog.c(title, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, ColorTokens2.topBarTitleStyle(), composer, 0, 24960, 110590);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                state = (HostInviteReviewScreen.State) this.payload;
                Composer screenComposer = (Composer) object;
                ((Integer) p1).getClass();
                // The incoming flags are dropped, and RecomposeScopeImplKt.updateChangedFlags(1) is passed instead.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
                HostInviteReviewUiKt.GlassBoxContent((HostInviteReviewScreen.State) state, screenComposer, updatedChanged);
                return Unit.INSTANCE;
            default:
                Function2 operator = (Function2) this.payload;
                one scope = (one) object;
                // The stored function gets the scope and the second argument and must return a
                // List. A null result throws when size() is called.
                List list = (List) operator.invoke(scope, p1);
                Collection collection = (Collection) list;
                int size = collection.size();
                // Null items are skipped. The first non-null item that scope.a rejects throws an
                // IllegalArgumentException naming its index, so nothing is returned for a partly
                // bad list.
                for (int index = 0; index < size; index++) {
                    Object item = list.get(index);
                    if (item != null && !scope.a(item)) {
                        String str = "item at index " + index + " can't be saved: " + item;
                        throw new IllegalArgumentException(str.toString());
                    }
                }
                // An empty list gives null. Otherwise a new ArrayList with the same items is
                // returned; for example, [x, null] with x accepted returns a fresh [x, null].
                return !collection.isEmpty() ? new ArrayList(list) : null;
        }
    }

    /**
     * General constructor, used when kind is 0 or the list-checking case.
     */
    public ScreenLambda3(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }
}
