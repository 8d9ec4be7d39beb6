/*
 * Recomposition lambda that calls eventCard again with the stored title, text, url and b9b value.
 * It ignores the int Compose passes in and always sends the value cx2.b(1).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.share.ShareEventUiKt;
import androidx.compose.runtime.Composer;

public final class ShareEventAction implements Function2 {
    public final String title;
    public final String text;
    public final String url;
    public final b9b modifier;

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        ((Number)p2).intValue();
        // The composer argument must be a Composer, or the cast throws ClassCastException.
        ShareEventUiKt.eventCard(this.title, this.text, this.url, this.modifier, (Composer)p1, cx2.b(1));
        return Unit.INSTANCE;
    }

    public ShareEventAction(final String title, final String text, final String url, final b9b modifier, final int n) {
        this.title = title;
        this.text = text;
        this.url = url;
        this.modifier = modifier;
    }
}
