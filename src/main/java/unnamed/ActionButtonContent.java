/*
 * Captures the arguments of one home prompt tile call so the tile can be composed again later.
 * When invoked with a composer, it calls HomeItemsUiKt.homePromptTile with the stored modifier,
 * title, subtitle and action.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.home.HomeItemsUiKt;

/**
 * Invoked with (Composer, Integer). The Integer is only null-checked and its value is ignored; the
 * changed flags come from the value captured at construction.
 */
public final class ActionButtonContent implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final Function0 onAction;
    public final int changedFlags;
    
    public ActionButtonContent(int flags, Modifier modifier, String title, String subtitle, Function0 function0) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.onAction = function0;
        changedFlags = flags;
    }
    
    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // updateChangedFlags receives changedFlags with the lowest bit set. For example, stored
        // flags of 6 are passed as 7.
        HomeItemsUiKt.homePromptTile(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), composer, modifier, title, subtitle, onAction);
        return Unit.INSTANCE;
    }
}
