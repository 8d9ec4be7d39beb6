/*
 * Compose callback that draws the return-info overlay: it calls screen.Content with the stored
 * state, the given Composer and the flag value from cx2.b(1), and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.gifttracker.giftdetails.ReturnInfoBottomSheetOverlay;
import androidx.compose.runtime.Composer;

public final class GiftDetailsInvoker2 implements Function2
{
    public final ReturnInfoBottomSheetOverlay screen;
    public final ConsumerAdapter state;
    
    public GiftDetailsInvoker2(final ReturnInfoBottomSheetOverlay screen, final ConsumerAdapter state, final int n) {
        this.screen = screen;
        this.state = state;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((Integer)o2).getClass();
        this.screen.Content(this.state, (Composer)o, cx2.b(1));
        return Unit.INSTANCE;
    }
}
