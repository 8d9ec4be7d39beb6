package unnamed;

import st.babyli.babylist.feature.onboarding.DueDateInputFragment;

/**
 * The fragment component's injection of the due date input step.
 */
public interface DueDateInputInjector {
    void injectDueDateInputFragment(DueDateInputFragment fragment);
}
