package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;

public final class OverlapOffsetCalculator implements Function2 {
    public final MutableState output;

    public OverlapOffsetCalculator(MutableState state) {
        this.output = state;
    }

    @Override
    public Object invoke(Object anchorRect, Object menuRect) {
        b99 anchor = (b99) anchorRect;
        b99 menu = (b99) menuRect;
        int menuLeft = menu.a;
        int menuBottom = menu.d;
        int menuRight = menu.c;
        int menuTop = menu.b;
        int anchorRight = anchor.c;
        int anchorTop = anchor.b;
        int anchorBottom = anchor.d;
        int anchorLeft = anchor.a;

        // Pivot at the middle of the overlap between both rects, relative to the menu
        float pivotY = 1.0F;
        float pivotX;
        if (menuLeft < anchorRight) {
            if (menuRight <= anchorLeft) {
                pivotX = 1.0F;
            } else if (menu.d() != 0) {
                int max = Math.max(anchorLeft, menuLeft);
                pivotX = (float) ((Math.min(anchor.c, menuRight) + max) / 2 - menuLeft) / menu.d();
            } else {
                pivotX = 0.0F;
            }
        } else {
            pivotX = 0.0F;
        }
        if (menuTop < anchorBottom) {
            if (menuBottom > anchorTop) {
                if (menu.b() != 0) {
                    int max = Math.max(anchorTop, menuTop);
                    pivotY = (float) ((Math.min(anchorBottom, menuBottom) + max) / 2 - menuTop) / menu.b();
                } else {
                    pivotY = 0.0F;
                }
            }
        } else {
            pivotY = 0.0F;
        }
        long origin = d0h.a(pivotX, pivotY);
        c0h computedOrigin = new c0h(origin);
        output.setValue(computedOrigin);

        return Unit.INSTANCE;
    }
}
