/*
 * Click listener with two behaviours chosen by actionType, casting holder and host to the types
 * that behaviour expects. Case 0 marks the yes button as selected, dims the no button and shows
 * the details view. Any other actionType toggles one credits section.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

public final class ActionClickListener3 implements View.OnClickListener {
    public final int actionType;
    public final Object holder;
    public final Object host;

    public ActionClickListener3(int i, Object obj, Object obj2) {
        this.actionType = i;
        this.holder = obj;
        this.host = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionType;
        Object obj = this.host;
        Object obj2 = this.holder;
        // The two stored objects swap roles between branches. In case 0 holder is the
        // OnboardingBinding and host is the fragment, and in the default branch holder is the
        // CreditsFragment and host is the CreditsBinding, so passing them the other way round
        // fails with a ClassCastException.
        switch (i) {
            case 0:
                OnboardingBinding binding = (OnboardingBinding) obj2;
                OnboardingFragment4 fragment = (OnboardingFragment4) obj;
                binding.noButton.setBackgroundColor(fragment.requireContext().getColor(R.color.color_grey_200));
                binding.noButton.setTextColor(fragment.requireContext().getColor(R.color.color_neutral_300));
                AppCompatButton yesButton = binding.yesButton;
                yesButton.setBackground(fragment.requireContext().getDrawable(R.drawable.yes_button_selected_bg));
                yesButton.setTextColor(fragment.requireContext().getColor(R.color.color_grey_200));
                // 0 is View.VISIBLE, so the details view shows once yes is chosen.
                binding.detailsView.setVisibility(0);
                // Runs after the colours and visibility are set, so the fragment sees the yes
                // selection already applied.
                fragment.updateButtonState();
                return;
            default:
                CreditsFragment creditsFragment = (CreditsFragment) obj2;
                CreditsBinding creditsBinding = (CreditsBinding) obj;
                creditsFragment.toggleSection(creditsBinding.header, creditsBinding.content);
                return;
        }
    }
}
