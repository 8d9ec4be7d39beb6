/*
 * A callback that, when invoked, finishes the navigator with the bottom sheet's Dismissed outcome.
 */
package unnamed

public class DismissOverlayReference(private val navigator: ConsumerAdapter) : Function0<Unit> {
  override fun invoke() {
    navigator.finish(CsvBottomSheet.Outcome.Dismissed)
  }
}
