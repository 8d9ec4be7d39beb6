/*
 * Counts spinner, banner and badge interactions from an InteractionSource and draws a translucent
 * tint over the content while any of them is active. The factory object creates one CountTracker
 * per source. The tracker's coroutine keeps three show flags current and requests a redraw only
 * when one of them flips. handleEvent draws the content first and then reads those flags to choose
 * the overlay.
 */
package unnamed

import androidx.compose.ui.Modifier

object CountTrackerFactory : NodeOptions {
    /**
     * The singleton is equal only to itself, so a constant hash code is consistent with equals.
     */
    override fun equals(other: Any?): Boolean = other === this
    override fun hashCode(): Int = -1
    override fun createEffect(interactionSource: InteractionSource) = CountTracker(interactionSource)

    class CountTracker(val source: InteractionSource) : Modifier.ModifierNode(), ScreenEventListener
    {
        // These flags carry state from the collecting coroutine to drawing; they change only when
        // a computed flag differs.
        var showSpinner = false
        var showBanner = false
        var showBadge = false

        override fun startCollecting() {
            CoroutineBuilders.startCoroutineDefault(nodeScope(), null, null, {
                // Counts start at zero for each collection and stay local to the coroutine.
                var spinnerCount = 0
                var bannerCount = 0
                var badgeCount = 0

                // Finished and Cancelled both decrement, so a Started followed by a Cancelled
                // returns the count to 0 and hides the spinner.
                source.interactions().collect { interaction ->
                    when (interaction) {
                        is SpinnerEvent.Started -> spinnerCount++
                        is SpinnerEvent.Finished, is SpinnerEvent.Cancelled -> spinnerCount--
                        is BannerShown -> bannerCount++
                        is BannerHidden -> bannerCount--
                        is BadgeShown -> badgeCount++
                        is BadgeHidden -> badgeCount--
                    }

                    val showSpinner = spinnerCount > 0
                    val showBanner = bannerCount > 0
                    val showBadge = badgeCount > 0

                    // Redraw only when one of the flags changed
                    if (this@CountTracker.showSpinner != showSpinner
                        || this@CountTracker.showBanner != showBanner
                        || this@CountTracker.showBadge != showBadge)
                    {
                        this@CountTracker.showSpinner = showSpinner
                        this@CountTracker.showBanner = showBanner
                        this@CountTracker.showBadge = showBadge
                        DrawNodes.invalidateDraw(this@CountTracker)
                    }
                }
            }, 3)
        }

        override fun handleEvent(event: NavigationEvent) {
            val canvas = event.canvas
            event.drawContent()

            // The spinner takes precedence with 0.3 alpha; banner or badge alone gets 0.1 alpha;
            // with nothing active, only the content is drawn.
            when {
                showSpinner -> DrawSurface.fillRect(event, Tint.withAlpha(Tint.base, 0.3f), 0L, canvas.size(), 0.0f, null, null, 0, 122)
                showBanner || showBadge -> DrawSurface.fillRect(event, Tint.withAlpha(Tint.base, 0.1f), 0L, canvas.size(), 0.0f, null, null, 0, 122)
            }
        }
    }
}
