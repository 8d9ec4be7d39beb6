package unnamed

/** The direction a footer's text slides in or out (see ErrorTextFooter). */
enum class SlideDirection {
    TopToBottom,
    BottomToTop,
}
