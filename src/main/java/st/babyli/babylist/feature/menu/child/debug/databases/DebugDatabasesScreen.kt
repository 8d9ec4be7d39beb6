/*
 * Defines the Circuit screen that carries a database snapshot as a list of named fields, along
 * with the events and state passed between presenter and UI. The screen and its nested types are
 * Parcelable so navigation can save them. Each Field is written by a hand-written Parceler that
 * stores its classes as names.
 */
package st.babyli.babylist.feature.menu.child.debug.databases

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen
import kotlin.reflect.KClass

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
         * value is written with Parcel.writeValue, so it must be a type it supports, or parceling
         * throws at runtime. fieldClass and databaseClass are written by their class names.
         */
        @Parcelize
        data class Field<T : Any>(
            val fieldClass: @RawValue KClass<T>,
            val value: @RawValue T?,
            val name: String,
            val isNullable: Boolean,
            val databaseClass: @RawValue KClass<*>
        ) : Parcelable {
            /**
             * Writes and reads in one fixed order: field class name, value, name, nullable flag as
             * 1 or 0, then database class name. Changing one side without the other corrupts every
             * later read.
             */
            private companion object : Parceler<Field<*>> {
                override fun create(parcel: Parcel): Field<*> {
                    @Suppress("UNCHECKED_CAST")
                    val fieldClass = Class.forName(parcel.readString()!!).kotlin as KClass<Any>
                    return Field(
                        fieldClass = fieldClass,
                        value = parcel.readValue(Field::class.java.classLoader),
                        name = parcel.readString()!!,
                        isNullable = parcel.readInt() != 0,
                        databaseClass = Class.forName(parcel.readString()!!).kotlin
                    )
                }

                override fun Field<*>.write(parcel: Parcel, flags: Int) {
                    // javaObjectType gives the boxed name, so a field of Kotlin Int is stored as
                    // java.lang.Integer, which Class.forName can load back; a primitive name such
                    // as int could not be loaded.
                    parcel.writeString(fieldClass.javaObjectType.name)
                    parcel.writeValue(value)
                    parcel.writeString(name)
                    parcel.writeInt(if (isNullable) 1 else 0)
                    parcel.writeString(databaseClass.javaObjectType.name)
                }
            }
        }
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
