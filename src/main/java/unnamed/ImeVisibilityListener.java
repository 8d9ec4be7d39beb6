package unnamed;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {

    public final AtomicBoolean imeVisible;

    public ImeVisibilityListener(AtomicBoolean visible) {
        this.imeVisible = visible;
    }

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController controller, int insetsTypes) {
        AtomicBoolean visible = this.imeVisible;
        boolean isImeVisible = (insetsTypes & 8) != 0;
        visible.set(isImeVisible);
    }

}
