/*
 * Composable restart function that replays one of two calls, chosen by kind, with the captured
 * arguments and the stored changed flags with bit 1 added.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.main.header.RegistryHeaderUiKt;

public final class ScreenContentFunction implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Function function;
    public final int changed;

    /**
     * The argument order differs from the field order: the fourth parameter holds the changed
     * flags and the fifth holds kind.
     */
    public ScreenContentFunction(Object obj, Object obj2, Function function, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.function = function;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            case 0: {
                List products = (List) this.first;
                Function1 function1 = (Function1) this.second;
                Function2 function2 = (Function2) this.function;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                FeedProductsListItemKt.FeedProductsList(products, function1, function2, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                // For any other kind, first is a Modifier, second is a String and function is a
                // Function0, and AvatarImage takes the flags and the composer ahead of them.
                Modifier modifier2 = (Modifier) this.first;
                String str = (String) this.second;
                Function0 function0 = (Function0) this.function;
                Composer composer = (Composer) obj;
                RegistryHeaderUiKt.AvatarImage(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, modifier2, str, function0);
                return Unit.INSTANCE;
            }
        }
    }
}
