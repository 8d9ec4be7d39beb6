/*
 * Compose lambda that captures a title, an amount and a click action. When invoked with a
 * Composer, it renders the photo gallery TitleRow with those captured values.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PhotoGalleryLambda implements Function2 {
    public final String title;
    public final float amount;
    public final Function0 onClick;

    /**
     * The trailing int is ignored.
     */
    public PhotoGalleryLambda(String title, float amount, Function0 onClick, int i) {
        this.title = title;
        this.amount = amount;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags come from RecomposeScopeImplKt.updateChangedFlags(1), not the incoming int, so TitleRow always gets the captured
        // values.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments follow the TitleRow order: the captured values first, then the composer, then
        // the flags.
        st.babyli.babylist.feature.photogallery.PhotoGalleryUiKt.TitleRow(this.title, this.amount, this.onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
