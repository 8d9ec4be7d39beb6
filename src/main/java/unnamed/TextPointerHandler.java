/*
 * Handles a tap at a packed offset on a text field. When unfocused it calls ti7.a with the focus
 * manager; when focused it notifies the playback listener if there is one. Then, if the field is
 * focused and selection is allowed, the tap either moves the cursor to the tapped character or, in
 * Selection handle mode, is passed to the selection controller to deselect.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.input.TextFieldValue;

public final class TextPointerHandler implements Function1 {
    public final TextSelectionLayout state;
    public final ti7 focusManager;
    public final boolean allowSelection;
    public final ModifierState selectionController;
    public final OffsetMapping offsetMapping;

    public TextPointerHandler(TextSelectionLayout state, ti7 focusManager, boolean allowSelection, ModifierState selectionController, OffsetMapping offsetMapping) {
        this.state = state;
        this.focusManager = focusManager;
        this.allowSelection = allowSelection;
        this.selectionController = selectionController;
        this.offsetMapping = offsetMapping;
    }

    @Override
    public final Object invoke(Object object) {
        PackedOffset2 offset = (PackedOffset2) object;
        TextSelectionLayout state = this.state;
        if (!state.hasFocus()) {
            ti7.a(this.focusManager);
        } else {
            PlaybackListener playbackListener = state.playbackListener;
            if (playbackListener != null) {
                playbackListener.onPlay();
            }
        }
        // hasFocus is read again, so focus gained through the call above counts here.
        if (state.hasFocus() && this.allowSelection) {
            if (state.getHandleMode() != SelectionHandleMode.Selection) {
                TextLayoutProxy layout = state.getLayout();
                // Without a layout the offset cannot be mapped to a character, and the tap changes
                // nothing.
                if (layout != null) {
                    long packed = offset.packedValue;
                    TextEditProcessor textFieldValue = state.textFieldValue;
                    ValueChangeHandler onValueChange = state.onValueChange;
                    // Move the cursor to the tapped position
                    int index = layout.offsetToIndex(packed, true);
                    int mapped = this.offsetMapping.a(index);
                    // Keeps the old text and sets a collapsed selection at mapped, e.g. mapped 4
                    // gives a range from 4 to 4.
                    onValueChange.invoke(TextFieldValue.copy(textFieldValue.value, null, TextRangeUtil.pack(mapped, mapped), 5));
                    // Cursor mode is set only for non-empty text, so an empty field keeps its
                    // current mode.
                    if (state.value.annotated.text.length() > 0) {
                        SelectionHandleMode mode = SelectionHandleMode.Cursor;
                        state.selectionMode.setValue(mode);
                    }
                }
            } else {
                this.selectionController.deselect(offset);
            }
        }
        return Unit.INSTANCE;
    }
}
