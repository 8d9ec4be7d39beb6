/*
 * Keeps a container view's bottom padding equal to the input box's current height whenever a
 * layout change is reported. It scrolls the container to offset the movement.
 */
package unnamed;

import android.view.View;

import zendesk.classic.messaging.ui.InputBox;

public final class InputBoxLayoutListener implements View.OnLayoutChangeListener {
    public final InputBoxContainer container;
    public final InputBox inputBox;

    public InputBoxLayoutListener(final InputBoxContainer container, final InputBox inputBox) {
        this.container = container;
        this.inputBox = inputBox;
    }

    @Override
    public final void onLayoutChange(final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        final InputBoxContainer container = this.container;
        // Posting defers the read until the current layout pass has finished. This means
        // setPadding is not called from inside the pass.
        container.view.post(new Runnable() {
            @Override
            public final void run() {
                final int paddingLeft = container.view.getPaddingLeft();
                final int inputBoxHeight = container.view.getPaddingRight();
                final int paddingRight = container.view.getPaddingTop();
                final int paddingBottom = inputBox.getHeight();
                int bottomPadding = inputBoxHeight;
                int t = container.view.getPaddingBottom();
                // Padding is changed only when the height differs from the current bottom padding.
                // Otherwise each layout change would set padding again and trigger yet another
                // layout.
                if (paddingBottom != t) {
                    container.view.setPadding(paddingLeft, paddingRight, bottomPadding, paddingBottom);
                    // Scrolls by how far the reporting view's top moved, e.g. oldTop 500 and top
                    // 400 scroll the content up by 100.
                    container.view.scrollBy(0, oldTop - top);
                }
            }
        });
    }
}
