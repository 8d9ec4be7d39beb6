/*
 * Captures every argument of one CreateEditHostedEventUiKt.DetailSectionWithValue call so the
 * Compose runtime can replay it on recomposition. invoke ignores its integer argument and
 * refreshes the two changed masks. It then passes the stored values, the given composer and the
 * defaults mask, in the same order the constructor received them.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditHostedEventUiKt;

public final class CreateEditEventContent implements Function2 {
    /**
     * The fields are passed to DetailSectionWithValue strictly by position, in declaration order.
     * Reordering fields or constructor parameters changes which argument each value becomes.
     */
    public final Modifier $value;
    public final int $title;
    public final String $titleRight;
    public final String $titleRightFallback;
    public final boolean $titleRightEnabled;
    public final Integer $iconRes;
    public final int $icon;
    public final TextFieldColors $type;
    public final boolean $typeColor;
    public final String $typeColorSubtitle;
    public final Function0 $subtitle;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    public CreateEditEventContent(Modifier value, int title, String titleRight, String titleRightFallback, boolean titleRightEnabled, Integer iconRes, int icon, TextFieldColors type, boolean typeColor, String typeColorSubtitle, Function0 subtitle, int changed, int changed1, int defaults) {
        this.$value = value;
        this.$title = title;
        this.$titleRight = titleRight;
        this.$titleRightFallback = titleRightFallback;
        this.$titleRightEnabled = titleRightEnabled;
        this.$iconRes = iconRes;
        this.$icon = icon;
        this.$type = type;
        this.$typeColor = typeColor;
        this.$typeColorSubtitle = typeColorSubtitle;
        this.$subtitle = subtitle;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first mask gets bit 0, which forces the replayed call to run; the second mask
        // only goes through updateChangedFlags. $$default is passed untouched and marks the
        // parameters that take their default values.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        CreateEditHostedEventUiKt.DetailSectionWithValue(this.$value, this.$title, this.$titleRight, this.$titleRightFallback, this.$titleRightEnabled, this.$iconRes, this.$icon, this.$type, this.$typeColor, this.$typeColorSubtitle, this.$subtitle, composer, changed, changed1, this.$$default);
        return Unit.INSTANCE;
    }
}
