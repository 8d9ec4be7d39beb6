/*
 * Compose restart lambda for a gift details row: it keeps the row's arguments and, each time
 * Compose invokes it with a composer, calls GiftDetailsUi.GiftDetailsRow again with the same
 * values.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsUi;

public final class GiftDetailsInvoker
implements Function2 {
    public final Integer $count$inlined;
    public final boolean $enabled$inlined;
    public final Function2 $content$inlined;
    public final Function0 $onClick$inlined;
    public final Function0 $onDismiss$inlined;
    public final String $tag$inlined;
    public final String $title;
    public final int $titleRes;
    public final int $changed;
    public final int $default;

    /**
     * Parameter names differ from the fields: n is the title resource, n2 the count, bl the
     * enabled flag, and the two Function0 values are onClick then onDismiss.
     */
    public GiftDetailsInvoker(int n, String string, Integer n2, boolean bl, Function2 function2, Function0 function0, Function0 function02, String string2, int changed, int defaults) {
        this.$titleRes = n;
        this.$title = string;
        this.$count$inlined = n2;
        this.$enabled$inlined = bl;
        this.$content$inlined = function2;
        this.$onClick$inlined = function0;
        this.$onDismiss$inlined = function02;
        this.$tag$inlined = string2;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        // Bit 0 is set on the stored changed mask and the result passes through updateChangedFlags
        // before the call. The defaults mask is forwarded unchanged.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        GiftDetailsUi.GiftDetailsRow(this.$titleRes, this.$title, this.$count$inlined, this.$enabled$inlined, this.$content$inlined, this.$onClick$inlined, this.$onDismiss$inlined, this.$tag$inlined, composer, n, this.$default);
        return Unit.INSTANCE;
    }
}
