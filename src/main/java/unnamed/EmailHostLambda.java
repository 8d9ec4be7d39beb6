/*
 * Restart lambda that draws EmailHostUiKt.EmailedHosts for the captured guest list. The
 * constructor's int argument is discarded.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostUiKt;
import androidx.compose.runtime.Composer;

public final class EmailHostLambda implements Function2 {
    public final List $guests;

    public EmailHostLambda(int i, List list) {
        this.$guests = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The mask comes from cx2.b(1) every time. The incoming Integer is unboxed and ignored.
        EmailHostUiKt.EmailedHosts(this.$guests, (Composer) obj, cx2.b(1));
        return Unit.INSTANCE;
    }
}
