/*
 * When invoked, passes the text form of the view model's state scope to onResult.
 */
package unnamed

class ReportStringLambda(
    private val onResult: Function1<String, Unit>,
    private val viewModel: ReportViewModel,
) {
    suspend operator fun invoke() {
        val state2 = this.viewModel.state
        val stringValue = state2.scope.toString()
        this.onResult.invoke(stringValue)
    }
}
