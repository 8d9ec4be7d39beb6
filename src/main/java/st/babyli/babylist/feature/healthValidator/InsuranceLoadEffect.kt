/*
 * Refreshes the pump repository on screen start, but only while the IncreaseHealthOrders flag is
 * off.
 */
package st.babyli.babylist.feature.healthValidator

class InsuranceLoadEffect(
    private val presenter: HealthValidatorSupportedInsurancePresenter
) {
    suspend operator fun invoke() {
        if (!presenter.increaseHealthOrders) {
            presenter.insuranceRepository.refresh()
        }
    }
}
