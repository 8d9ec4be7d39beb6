package unnamed;

public interface OnboardingFragmentCallback {
  void onResult(OnboardingFragment3 fragment);
}
