package unnamed;

public interface OnboardingFragmentCallback {
  void injectOnboardingFragment3(OnboardingFragment3 fragment);
}
