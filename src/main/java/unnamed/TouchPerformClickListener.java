package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchPerformClickListener implements View.OnTouchListener {
    public final ReviewMediaDialogFragment fragment;

    public TouchPerformClickListener(ReviewMediaDialogFragment reviewMediaDialogFragment) {
        this.fragment = reviewMediaDialogFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        view.performClick();
        ReviewMediaDialogFragment fragment = this.fragment;
        // Launch the touch handling coroutine in the fragment's scope
        c6a scope = wn3.a(fragment);
        kx1.c(scope, yla.a, null, new TouchCoroutine(fragment, view, null), 2);
        return view.onTouchEvent(motionEvent);
    }
}
