package unnamed;

import android.view.View;

public final class ViewBinder extends esa<View> {
    protected ViewBinder() {
        super(null);
    }
}
