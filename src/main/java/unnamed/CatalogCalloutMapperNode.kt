/*
 * Publishes the semantics of an editable text field: its text, display text and selection,
 * autofill data, content type, and the accessibility actions allowed in its current state.
 * applySemantics reads every lateinit field, so all of them must be set before it runs. isEditing
 * decides which editing actions appear. setTextAndSelection is the shared path for replacing the
 * text: it goes through the active input session when there is one, and otherwise calls
 * onValueChange directly.
 */
package unnamed

class InputFieldSemanticsNode : DelegatingNodeBase(),
    ModifierNodeListener {

    lateinit var dataModel: PointerRenderer
    lateinit var itemData: TextInputValue
    lateinit var bridge: TextSelectionLayout
    /**
     * When false, the field is marked disabled and not editable, and setText, insertTextAtCursor,
     * cut and paste are left out; copy and setSelection stay available.
     */
    var isEditing: Boolean = false
    lateinit var pendingChange: PositionMapper
    lateinit var selectionController: SelectionController
    lateinit var layoutInfo: ImeSettings
    lateinit var eventSink: FocusHandle

    override fun shouldClearDescendants(): Boolean {
        return true
    }

    override fun applySemantics(semantics: SemanticsReceiver) {
        semantics.set(SemanticsKeys.editableText, itemData.text)
        semantics.set(SemanticsKeys.displayText, dataModel.text)
        semantics.set(SemanticsKeys.textSelection, itemData.selection)

        SemanticsSetters.setContentDataType(semantics, ContentDataTypes.text)

        // Autofill data is set only when fromText returns non-null, but the fill action is
        // registered either way.
        FillableData.fromText(itemData.text)?.let { fillableData ->
            SemanticsSetters.setFillableData(semantics, fillableData)
        }
        SemanticsSetters.onFillData(semantics, FillDataAction(this, 1))

        // Keyboard types not listed here leave the content type unset; 7 and 8 both map to
        // password.
        when (layoutInfo.keyboardType) {
            6 ->
                SemanticsSetters.setContentType(semantics, ContentTypes.emailAddress)

            7, 8 ->
                SemanticsSetters.setContentType(semantics, ContentTypes.password)

            4 ->
                SemanticsSetters.setContentType(semantics, ContentTypes.phoneNumber)
        }

        if (!isEditing) {
            semantics.set(SemanticsKeys.disabled, Unit)
        }
        semantics.set(SemanticsKeys.editable, isEditing)

        SemanticsSetters.getTextLayoutResult(semantics, TextLayoutResultAction(this, 0))
        if (isEditing) {
            semantics.set(SemanticsActionKeys.setText, LabeledAction(null, SetTextAction(this, 0)))
            semantics.set(
                SemanticsActionKeys.insertTextAtCursor,
                LabeledAction(null, InsertTextAction(this, semantics))
            )
        }

        semantics.set(SemanticsActionKeys.setSelection, LabeledAction(null, SetSelectionAction(this, 1)))

        SemanticsSetters.onImeAction(semantics, layoutInfo.imeAction, ImeActionHandler(this, 0))
        SemanticsSetters.onClick(semantics, ClickAction(this, 0))

        semantics.set(SemanticsActionKeys.onLongClick, LabeledAction(null, LongClickAction(this, 2)))

        // Copy needs a non-empty selection, and cut also needs the field to be editable, so a
        // read-only field with a selection offers copy only.
        if (!itemData.selection.collapsed) {
            semantics.set(SemanticsActionKeys.copyText, LabeledAction(null, CopyTextAction(this, 1)))

            if (isEditing) {
                semantics.set(SemanticsActionKeys.cutText, LabeledAction(null, CutTextAction(this, 1)))
            }
        }

        if (isEditing) {
            semantics.set(SemanticsActionKeys.pasteText, LabeledAction(null, PasteTextAction(this, 0)))
        }
    }

    companion object {
        @JvmStatic
        fun setTextAndSelection(bridge: TextSelectionLayout, s: String, isEditing: Boolean) {
            // Does nothing for a read-only field, so callers do not have to check isEditing
            // themselves.
            if (!isEditing) return

            val inputSession = bridge.inputSession
            val onValueChange = bridge.onValueChange
            // With an active session, the text goes through the edit processor, which finishes any
            // composition before committing s. The session is updated before onValueChange sees
            // the new value.
            if (inputSession != null) {
                val newValue =
                    bridge.editProcessor.apply(
                        listOf<EditCommand>(
                            FinishComposingTextCommand(),
                            CommitTextCommand(s, 1)
                        )
                    )
                inputSession.update(null, newValue)
                onValueChange.invoke(newValue)
                return
            }
            // Without a session, the whole value is replaced and the cursor collapses at the end:
            // for "abc" the selection is pack(3, 3).
            val last = s.length
            onValueChange.invoke(
                TextInputValue(4, s, LongHolder.pack(last, last))
            )
        }
    }
}
