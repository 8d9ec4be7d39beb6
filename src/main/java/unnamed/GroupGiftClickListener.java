/*
 * Click handler for a group gift fragment. If the host activity is an AppActivity it calls
 * hideKeyboard, then it runs the fragment's close callback if one is set.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import st.babyli.babylist.feature.registry.regitemdetails.groupgift.GroupGiftFragment;

public final class GroupGiftClickListener implements View.OnClickListener {
    public final GroupGiftFragment fragment;

    public GroupGiftClickListener(GroupGiftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        GroupGiftFragment fragment = this.fragment;
        // getActivity() is null once the fragment is detached; the instanceof check then fails,
        // and the keyboard step is skipped.
        FragmentActivity activity = fragment.getActivity();
        AppActivity appActivity = null;
        if (activity instanceof AppActivity) {
            appActivity = (AppActivity) activity;
        }
        if (appActivity != null) {
            int keyboardMode = AppActivity.keyboardMode;
            appActivity.hideKeyboard(null);
        }
        // The callback is read at click time, so one set after this listener was built still runs.
        // If it is null, the click only does the keyboard step.
        CloseCallback closeCallback = fragment.closeCallback;
        if (closeCallback != null) {
            closeCallback.callback.invoke();
        }
    }
}
