/*
 * A text layout modifier node that passes measuring, intrinsic sizes and navigation events to one
 * TextModifierDelegate, and tells the selection controller where the text was placed. The
 * constructor arguments go only to the delegate, except selectionController, which the node also
 * keeps. The node must be built with a non-null controller; otherwise the init check throws
 * IllegalStateException.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily

class SelectableTextModifier(
    text: AnnotatedString,
    style: TextStyle2,
    fontFamilyResolver: FontFamily.Resolver,
    onTextLayout: ((TextLayout) -> Unit)?,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    placeholders: List<AnnotatedText.Range<Placeholder>>?,
    onPlaceholderLayout: ((List<Rect?>) -> Unit)?,
    // Specific to Selection
    var selectionController: ComposeSurface?
) : DelegatingNode(), LayoutModifierNode, NavigationEventNode, LayoutAwareModifierNode {

    val delegate = TextModifierDelegate(
        text,
        style,
        fontFamilyResolver,
        onTextLayout,
        overflow,
        softWrap,
        maxLines,
        minLines,
        placeholders,
        onPlaceholderLayout,
        selectionController,
        null,
    )

    init {
        delegate(delegate)
        // The check runs after the delegate has been registered, so construction with a null
        // controller fails only after that step.
        check(selectionController != null) {
            "Do not use SelectionCapableStaticTextModifier unless selectionController != null"
        }
    }

    /**
     * On each placement, the controller's state is replaced with a copy holding the new
     * coordinates, and then its scheduler is released. Nothing happens when there is no
     * controller.
     */
    override fun onPlaced(coordinates: LayoutNodeWrapper) {
        selectionController?.run {
            state = state.copy(layoutDelegate = coordinates)
            scheduler.release()
        }
    }

    override val shouldAutoInvalidate: Boolean
        get() = false

    /**
     * This method and all the sizing and measuring methods below return the delegate's result
     * unchanged.
     */
    override fun minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        return delegate.minIntrinsicWidth(measurable, height)
    }

    override fun maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        return delegate.maxIntrinsicWidth(measurable, height)
    }

    override fun measure(measureScope: MeasureScope, measurable: Measurable, l: Long): MeasureResult {
        return delegate.measure(measureScope, measurable, l)
    }

    override fun minIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int {
        return delegate.minIntrinsicHeight(measurable, width)
    }

    override fun maxIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int {
        return delegate.maxIntrinsicHeight(measurable, width)
    }

    override fun handleEvent(event: NavigationEvent) {
        delegate.handleEvent(event)
    }
}
