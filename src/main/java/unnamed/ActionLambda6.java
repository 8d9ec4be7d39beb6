/*
 * Packs two unrelated two-argument callbacks into one class. The kind field chooses the branch.
 * Kind 0 draws a note row for a stored string. Any other kind sends a URL and button-text pair as
 * an expanded-content click to a stored header state's action handler.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.hostedevents.guests.GuestDetailsUiKt;

public final class ActionLambda6 implements Function2 {
    /**
     * Chooses the branch in invoke. The string constructor always stores 0, whatever value it is
     * passed.
     */
    public final int kind;
    public final Object target;

    public ActionLambda6(HomeHeaderState vm) {
        this.kind = 1;
        this.target = vm;
    }

    public ActionLambda6(String str, int kind) {
        this.kind = 0;
        this.target = str;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                ((Integer) p2).getClass();
                // The second argument is only cast to Integer and its value is unused. The row
                // gets packBits(1) as its changed flags.
                GuestDetailsUiKt.NoteRow((String) target, (Composer) p1, ComposeUtils.packBits(1));
                return Unit.INSTANCE;
            default:
                HomeHeaderState vm = (HomeHeaderState) target;
                String url = (String) p1;
                String ctaText = (String) p2;
                // Both arguments are checked for null before the action is built, so a missing URL
                // or button text throws here.
                url.getClass();
                ctaText.getClass();
                vm.onAction.invoke(new HomeUiAction.ExpandedContentButtonClicked(url, ctaText));
                return Unit.INSTANCE;
        }
    }
}
