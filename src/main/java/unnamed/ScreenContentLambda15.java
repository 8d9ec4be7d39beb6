/*
 * Captures the arguments of one navigable-content composable call, so that invoking it with a
 * composer runs that call again with the same colors, modifier, style, overrides, state and
 * content lambda. The field names stand as written: colors holds a CacheState and style holds a
 * DataProvider. The flags argument is only touched by getClass(), so a null value throws, and it
 * is otherwise ignored. The saved changed flags, with bit 0 set, pass through updateChangedFlags
 * before the call, and the result is always Unit.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ScreenContentLambda15 implements Function2 {
    public final CacheState colors;
    public final Modifier modifier;
    public final DataProvider style;
    public final Map overrides;
    public final ContentState state;
    public final Function4 content;
    public final int changed;

    public ScreenContentLambda15(CacheState cacheState, Modifier modifier2, DataProvider dataProvider, Map map, ContentState contentState, Function4 function4, int changed) {
        this.colors = cacheState;
        this.modifier = modifier2;
        this.style = dataProvider;
        this.overrides = map;
        this.state = contentState;
        this.content = function4;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        NavigableRegistry.renderNavigableContent(this.colors, this.modifier, this.style, this.overrides, this.state, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
