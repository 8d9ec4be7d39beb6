package unnamed;

public interface OnboardingFragmentCallback {
  void injectOnboardingFragment3(OnboardingNextStepsFragment fragment);
}
