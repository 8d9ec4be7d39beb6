package unnamed

import android.graphics.Rect
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.emoji2.text.EmojiCompat
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode

/**
 * Creates input connections so that the IME can interact with our text fields
 */
internal class EditorInputConnector(val view: View, stateHolder: TextInputSession.Owner.StateHolder, val selectionUpdater: SelectionUpdater2) : EditorInputConnectionFactory {
  var layout: InputLayout? = null
  var modifierState: InputModifierState? = null
  var layoutConfig: InputLayoutConfig? = null
  var focusedRect: Rect? = null

  var onEditOperations: (List<EditOperation>) -> Unit = DefaultEditOperationsCallback(0)
  var onEditorAction: (EditorAction) -> Unit = DefaultEditorActionCallback(0)
  /**
   * Starts with empty text and a zero selection.
   */
  var editingValue = EditingValue(4, "", SelectionRange.zero)
  var imeConfig = ImeConfig.Default

  val weakRefs = ArrayList<WeakReference<EditorInputConnection>>()
  /**
   * No synchronization is used, so the first access must not race across threads.
   */
  val lazyHandler = lazy(LazyThreadSafetyMode.NONE, ConnectorLazyInitializer(this, 1))

  val cursorUpdater: TextInputCursorUpdater = TextInputCursorUpdater(stateHolder, selectionUpdater)

  /**
   * Creates a new input connection
   *
   * @param editorInfo - Information on the editor
   */
  override fun createInputConnection(editorInfo: EditorInfo): InputConnection {
    val value = editingValue
    // The editor info is filled with the current text and selection before EmojiCompat adjusts it.
    editorInfo.configure(value.content.text, value.selection, imeConfig, null)

    // EmojiCompat.get() throws when EmojiCompat was never configured, so the check has to come
    // first.
    if (EmojiCompat.isConfigured()) {
      EmojiCompat.get().updateEditorInfo(editorInfo)
    }

    // Build the input connection and keep a weak reference to it
    val connection = EditorInputConnection(editingValue, ConnectorInputCallback(this), imeConfig.autoCorrect, layout, modifierState, layoutConfig)
    // Only weak references are kept, so this list does not keep connections alive once the IME
    // drops them.
    val weakRef = WeakReference(connection)
    weakRefs.add(weakRef)

    return connection
  }
}
