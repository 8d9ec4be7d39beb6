package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimationEndListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;
    public final boolean animateIn;
    public final ActionMenuView actionMenuView;
    public final int translationOffset;
    public boolean cancelled;

    public BottomAppBarAnimationEndListener(BottomAppBar bar, ActionMenuView actionMenuView, int offset, boolean animateIn) {
        this.bottomAppBar = bar;
        this.actionMenuView = actionMenuView;
        this.translationOffset = offset;
        this.animateIn = animateIn;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!this.cancelled) {
            int i = this.translationOffset;
            boolean z = this.animateIn;
            this.bottomAppBar.F(this.actionMenuView, i, z, false);
        }
    }
}
