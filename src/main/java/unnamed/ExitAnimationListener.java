/*
 * Listens to an exit animation on a messaging screen and records its progress on the owning
 * animator's state, EXITING when it starts and EXITED when it ends. At the end it restores the
 * hidden view's top margin captured at construction, hides that view, and sets the list's bottom
 * padding to leave room for the input box.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import zendesk.classic.messaging.ui.InputBox;

public final class ExitAnimationListener extends AnimatorListenerAdapter {
    public final ViewGroup.MarginLayoutParams layoutParams;
    public final RecyclerView recyclerView;
    public final int originalPaddingBottom;
    public final int originalTopMargin;
    public final View hiddenView;
    public final InputBox inputBox;
    public final MessagingViewAnimator owner;

    @Override
    public final void onAnimationStart(final Animator animator) {
        this.owner.state = MessagingViewAnimator.State.EXITING;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        // The restored margin is the one read in the constructor, so the listener must be created
        // before the animation changes layoutParams.topMargin.
        layoutParams.topMargin = this.originalTopMargin;
        this.hiddenView.setLayoutParams((ViewGroup.LayoutParams)this.layoutParams);
        // 8 is View.GONE, so the view also stops taking up layout space.
        this.hiddenView.setVisibility(8);
        // Bottom padding becomes the padding captured at construction plus the input box's current
        // height; for example 16 px of original padding and a 120 px input box give 136 px.
        this.recyclerView.setPadding(this.recyclerView.getPaddingLeft(), this.recyclerView.getPaddingTop(), this.recyclerView.getPaddingRight(), this.originalPaddingBottom + this.inputBox.getHeight());
        this.owner.state = MessagingViewAnimator.State.EXITED;
    }

    public ExitAnimationListener(final MessagingViewAnimator owner, final ViewGroup.MarginLayoutParams layoutParams, final RecyclerView recyclerView, final View hiddenView, final InputBox inputBox) {
        super();
        this.owner = owner;
        this.layoutParams = layoutParams;
        this.recyclerView = recyclerView;
        this.hiddenView = hiddenView;
        this.inputBox = inputBox;
        this.originalTopMargin = layoutParams.topMargin;
        this.originalPaddingBottom = this.recyclerView.getPaddingBottom();
    }
}
