/*
 * Replays one ListItemUiKt.ListItem call with the captured data provider, saved-value provider and
 * content lambda. It uses the Composer passed as the first argument and ignores the second.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListItemComposeLambda implements Function2 {
    public final DataProvider dataProvider;
    public final SavedValueProvider savedValueProvider;
    public final ComposableLambda content;

    public ListItemComposeLambda(DataProvider dataProvider, SavedValueProvider savedValueProvider, ComposableLambda content, int i) {
        this.dataProvider = dataProvider;
        this.savedValueProvider = savedValueProvider;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The mask comes from the fixed constant 385, so every invocation passes the same value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(385);
        ListItemUiKt.ListItem(this.dataProvider, this.savedValueProvider, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
