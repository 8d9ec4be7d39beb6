/*
 * Wraps the presenter's dismiss-task flow as a suspending callable object.
 */
package st.babyli.babylist.feature.healthValidator

class DismissTaskEffect(
    private val presenter: HealthValidatorSupportedInsurancePresenter
) {
    suspend operator fun invoke() {
        presenter.runDismissTask()
    }
}
