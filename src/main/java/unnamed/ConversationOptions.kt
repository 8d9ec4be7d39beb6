/*
 * Holds per-conversation settings, writes them to an Android Parcel by hand and reads them back
 * through a matching Creator. Both sides use one fixed order: the variables count and pairs, the
 * secrets count and pairs, the locale as a Serializable, the greeting, then a presence marker and
 * the contact center flag. A change to any field must be made in writeToParcel and
 * createFromParcel together.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

public data class ConversationOptions(
    val variables: Map<String, String> = emptyMap(),
    val secrets: Map<String, String> = emptyMap(),
    val locale: Locale? = null,
    val customGreeting: String? = null,
    val enableContactCenter: Boolean? = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Each map is written as its entry count followed by alternating key and value
            // strings, so the reader knows how many pairs to read.
            writeInt(variables.size)
            for ((key, value) in variables) {
                writeString(key)
                writeString(value)
            }
            writeInt(secrets.size)
            for ((key, value) in secrets) {
                writeString(key)
                writeString(value)
            }
            writeSerializable(locale)
            writeString(customGreeting)
            // A null marker comes first, then the value as an int.
            val enableContactCenter = enableContactCenter
            // Example: true writes 1 then 1, false writes 1 then 0, and null writes only 0.
            if (enableContactCenter != null) {
                dest.writeInt(1)
                dest.writeInt(if (enableContactCenter) 1 else 0)
            } else {
                dest.writeInt(0)
            }
        }
    }

    public class ConversationOptionsCreator : Parcelable.Creator<ConversationOptions> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): ConversationOptions {
            return with(source) {
                // The two readString calls inside put are evaluated left to right, so the key is
                // read before the value, as they were written.
                val variables = mutableMapOf<String?, String?>().apply {
                    repeat(readInt()) {
                        put(readString(), readString())
                    }
                }
                val secrets = mutableMapOf<String?, String?>().apply {
                    repeat(readInt()) {
                        put(readString(), readString())
                    }
                }
                // Named arguments are evaluated in the order written, so the locale, greeting and
                // flag are read after both maps, in write order.
                ConversationOptions(
                        variables = variables as Map<String, String>,
                        secrets = secrets as Map<String, String>,
                        locale = readSerializable() as Locale?,
                        customGreeting = readString(),
                        enableContactCenter = when (readInt()) {
                            // A zero marker means null, and no second int is read; any other
                            // marker reads one more int, where nonzero gives true.
                            0 -> null
                            else -> readInt() != 0
                        }
                )
            }
        }

        override fun newArray(size: Int): Array<ConversationOptions?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ConversationOptions> = ConversationOptionsCreator()
    }
}
