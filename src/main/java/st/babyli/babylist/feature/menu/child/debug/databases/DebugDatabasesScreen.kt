package st.babyli.babylist.feature.menu.child.debug.databases

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import unnamed.CircuitUiEvent
import unnamed.CircuitUiState
import unnamed.Screen
import kotlin.reflect.KClass

/**
 * Passed whole to the presenter; name becomes the screen title.
 */
@Parcelize
data class DebugDatabasesScreen(
    val name: String,
    val database: Database
) : Screen {

    @Parcelize
    data class Database(
        val fields: List<Field<*>>
    ) : Parcelable {
        /**
         * These are written with Parcel.writeValue, so fieldClass, value and databaseClass must be
         * types it supports, or parceling throws at runtime.
         */
        @Parcelize
        data class Field<T : Any>(
            val fieldClass: @RawValue KClass<T>,
            val value: @RawValue T?,
            val name: String,
            val isNullable: Boolean,
            val databaseClass: @RawValue KClass<*>
        ) : Parcelable
    }

    sealed interface Event : CircuitUiEvent {
        data object OnBackPressed : Event
        data class OnCopyToClipboard(val text: String) : Event
    }

    data class State(
        val name: String,
        val database: Database,
        val eventSink: (Event) -> Unit
    ) : CircuitUiState
}
