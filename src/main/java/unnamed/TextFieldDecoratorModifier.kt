/*
 * Describes a text field's decorator as a modifier element: create builds a TextFieldDecoratorNode
 * from the eleven properties, and update pushes new values onto an existing node. update saves the
 * node's old values, overwrites every property, then compares old and new values. Those
 * comparisons decide the side effects on the input session, semantics, pointer input, selection
 * binding and interaction delegate. equals and hashCode cover the same properties, which lets
 * Compose skip update when an equal element arrives.
 */
package unnamed

class TextFieldDecoratorModifier(
    val textFieldState: TextFieldLayout,
    val textLayoutState: TouchTargetTracker,
    val textFieldSelectionState: DismissState,
    val filter: TextInputFilter?,
    val enabled: Boolean,
    val keyboardOptions: KeyboardOptions,
    val keyboardActionHandler: FigListener?,
    val singleLine: Boolean,
    val interactionSource: InteractionSource,
    val isPassword: Boolean,
    val stylusHandwritingTrigger: SignalChannel<Unit>?,
) : ModifierNodeElement<TextFieldDecoratorNode>() {

    override fun create(): TextFieldDecoratorNode = TextFieldDecoratorNode(
        textFieldState,
        textLayoutState,
        textFieldSelectionState,
        filter,
        enabled,
        keyboardOptions,
        keyboardActionHandler,
        singleLine,
        interactionSource,
        isPassword,
        stylusHandwritingTrigger,
    )

    override fun update(node: TextFieldDecoratorNode) {
        val pointerInputNode = node.pointerInputNode
        val interactionNode = node.interactionNode
        // Old values are captured before the assignments below, since each comparison needs the
        // value the node held before this call.
        val prevEnabled = node.enabled
        val prevTextFieldState = node.textFieldState
        val prevKeyboardOptions = node.keyboardOptions
        val prevSelectionState = node.textFieldSelectionState
        val prevInteractionSource = node.interactionSource
        val prevIsPassword = node.isPassword
        val prevStylusHandwritingTrigger = node.stylusHandwritingTrigger

        node.textFieldState = textFieldState
        node.textLayoutState = textLayoutState
        node.textFieldSelectionState = textFieldSelectionState
        node.filter = filter
        node.enabled = enabled
        node.keyboardOptions = keyboardOptions
        node.keyboardActionHandler = keyboardActionHandler
        node.singleLine = singleLine
        node.interactionSource = interactionSource
        node.isPassword = isPassword
        node.stylusHandwritingTrigger = stylusHandwritingTrigger

        // Only a change to enabled, textFieldState, keyboardOptions or the handwriting trigger
        // prompts the session check; no other property touches the session here.
        if (enabled != prevEnabled || textFieldState != prevTextFieldState || keyboardOptions != prevKeyboardOptions ||
            stylusHandwritingTrigger != prevStylusHandwritingTrigger) {
            // Restart the input session while enabled, or drop it once disabled.
            if (enabled && (node.isFocused() || node.inputSession != null)) {
                node.startInputSession(false)
            } else if (!enabled) {
                node.disposeInputSession()
            }
        }

        // Semantics are invalidated when enabled, the keyboard type or isPassword changes; other
        // keyboard option changes do not trigger it.
        if (enabled != prevEnabled || enabled != prevEnabled ||
            keyboardOptions.keyboardType() != prevKeyboardOptions.keyboardType() || isPassword != prevIsPassword) {
            NodeLookup.requireLayoutNode(node).invalidateSemantics()
        }

        // A new selection state drops current pointer input and, while the node is attached, takes
        // over the node's selection host.
        if (textFieldSelectionState != prevSelectionState) {
            pointerInputNode.resetPointerInput()
            if (node.isAttached) {
                textFieldSelectionState.host = node.selectionHost
                if (node.isFocused()) {
                    // The selection observer is restarted on the new state only when the node is
                    // focused and a job was already running; with no job, none is started.
                    val observerJob = node.selectionObserverJob
                    if (observerJob != null) {
                        observerJob.cancel(null)
                        node.selectionObserverJob = CoroutineBuilders.startCoroutineDefault(
                            node.nodeScope(), null, null,
                            SelectionStateObserver(textFieldSelectionState, null), 3
                        )
                    }
                }
            }
            // onNodeRequest is assigned whether or not the node is attached.
            textFieldSelectionState.onNodeRequest = NodeCallback(node, 2)
        }

        // A new interaction source also resets pointer input, and the interaction node picks it up
        // only while attached.
        if (interactionSource != prevInteractionSource) {
            pointerInputNode.resetPointerInput()
            if (interactionNode.isAttached) {
                interactionNode.updateInteractionSource(interactionSource)
            }
        }

        // Enabling attaches the interaction node as a delegate and hands it the current source;
        // disabling detaches it. When enabled is unchanged, the delegate stays as it was.
        if (enabled != prevEnabled) {
            if (enabled) {
                node.attachDelegate(interactionNode)
                interactionNode.updateInteractionSource(interactionSource)
                return
            }
            node.detachDelegate(interactionNode)
        }
    }

    override fun hashCode(): Int {
        var result = textFieldState.hashCode()
        result = 31 * result + textLayoutState.hashCode()
        result = 31 * result + textFieldSelectionState.hashCode()
        // Nullable properties contribute 0 when null, so two elements with null filters hash
        // alike.
        result = 31 * result + (filter?.hashCode() ?: 0)
        result = 31 * result + enabled.hashCode()
        // The constant false term stands where readOnly appears in toString. Since it never
        // varies, hashCode stays consistent with equals, which does not compare it.
        result = 31 * result + false.hashCode()
        result = 31 * result + keyboardOptions.hashCode()
        result = 31 * result + (keyboardActionHandler?.hashCode() ?: 0)
        result = 31 * result + singleLine.hashCode()
        result = 31 * result + interactionSource.hashCode()
        result = 31 * result + isPassword.hashCode()
        result = 31 * result + (stylusHandwritingTrigger?.hashCode() ?: 0)
        return result
    }

    /**
     * equals compares every constructor property, so any change makes the element unequal and
     * leads to update on the existing node.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextFieldDecoratorModifier) return false

        return textFieldState == other.textFieldState &&
                textLayoutState == other.textLayoutState &&
                textFieldSelectionState == other.textFieldSelectionState &&
                filter == other.filter &&
                enabled == other.enabled &&
                keyboardOptions == other.keyboardOptions &&
                keyboardActionHandler == other.keyboardActionHandler &&
                singleLine == other.singleLine &&
                interactionSource == other.interactionSource &&
                isPassword == other.isPassword &&
                stylusHandwritingTrigger == other.stylusHandwritingTrigger
    }

    override fun toString(): String {
        return "TextFieldDecoratorModifier(" +
                "textFieldState=$textFieldState, " +
                "textLayoutState=$textLayoutState, " +
                "textFieldSelectionState=$textFieldSelectionState, " +
                "filter=$filter, " +
                "enabled=$enabled, " +
                "readOnly=false, " +
                "keyboardOptions=$keyboardOptions, " +
                "keyboardActionHandler=$keyboardActionHandler, " +
                "singleLine=$singleLine, " +
                "interactionSource=$interactionSource, " +
                "isPassword=$isPassword, " +
                "stylusHandwritingTrigger=$stylusHandwritingTrigger)"
    }
}
