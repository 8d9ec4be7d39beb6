package st.babyli.babylist.feature.onboarding.moneyonly

class ScreenEffectLambda(
    val presenter: MoneyOnlyOnboardingPresenter,
) {
    suspend fun invoke() {
        // Suspends until the presenter's loader returns from logout().
        presenter.interactor.logout()
    }
}
