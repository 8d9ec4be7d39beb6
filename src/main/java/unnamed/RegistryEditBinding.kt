package unnamed

import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ScrollView
import st.babyli.babylist.ui.view.ValidationEditText

/** The registry editor's views (layout fragment_registry_edit), as RegistryEditFragment looks them up. */
class RegistryEditBinding(
    val root: ScrollView,
    val photoButton: ImageButton,
    val noteInput: ValidationEditText,
    val titleInput: ValidationEditText,
    val urlSlugInput: ValidationEditText,
    val urlIcon: ImageView,
)
