/*
 * Draws the share-tutorial page for the stored step, passing the captured flags with the lowest
 * bit ORed in through updateChangedFlags. The composer goes last in the call, after the flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.feed.dayzero.sharetutorial.ShareTutorialUiKt;

public final class ShareTutorialContent2 implements Function2 {
    public final int step;
    public final int changedFlags;

    public ShareTutorialContent2(int i, int i2) {
        this.step = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ShareTutorialUiKt.PageContent(this.step, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer);
        return Unit.INSTANCE;
    }
}
