/*
 * Holds a registry cash fund's payment settings, including a list of payment preferences and each
 * preference's input fields, and copies them through Android Parcels by hand. At each of the three
 * levels, writeToParcel writes the properties in a fixed order, and the nested Creator reads them
 * back in exactly that order, so the two must always change together. Lists are written as a count
 * followed by each element. Nullable non-string values are written as a 0/1 presence flag followed
 * by the value. The address is read back through the creator that kotlinx.parcelize provides for
 * Address.
 */
package st.babyli.babylist.model.registry

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import st.babyli.babylist.model.Address

data class CashFundPreferences(
    val direct: Boolean = false,
    val hasPaymentOption: Boolean? = null,
    val paypalme: String? = null,
    val address: Address? = null,
    val paymentPreferences: List<PaymentPreference> = emptyList()
) : Parcelable {
    /**
     * True when at least one preference is selected; an empty list gives false.
     */
    val hasSavedPreference: Boolean
        get() = paymentPreferences.any { it.selected }
    /**
     * Joins the names of the selected preferences with the default ", " separator, so selected
     * names A and B give "A, B"; with none selected the result is an empty string.
     */
    val selectedPaymentsList: String
        get() = paymentPreferences.filter(PaymentPreference::selected).joinToString(transform = PaymentPreference::name)

    data class PaymentPreference(
        val selected: Boolean = false,
        val key: String,
        val image: String? = null,
        val name: String,
        val urlFormat: String? = null,
        val fields: List<Field>
    ) : Parcelable {
        data class Field(
            val name: String,
            val label: String,
            val inputType: InputType,
            val message: String? = null,
            val placeholder: String? = null,
            val prefix: String? = null,
            val required: Boolean = true,
            val value: String? = null
        ) : Parcelable {
            enum class InputType { Text, Number }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.run {
                    writeString(name)
                    writeString(label)
                    // The enum is stored by its constant name so the reader can restore it with
                    // valueOf, which throws if the name matches no constant.
                    writeString(inputType.name)
                    writeString(message)
                    writeString(placeholder)
                    writeString(prefix)
                    // Booleans travel as ints, 1 for true and 0 for false; the reader treats any
                    // nonzero value as true.
                    writeInt(if (required) 1 else 0)
                    writeString(value)
                }
            }

            class Creator : Parcelable.Creator<Field> {
                override fun createFromParcel(parcel: Parcel): Field {
                    with(parcel) {
                        return Field(
                            name = readString()!!,
                            label = readString()!!,
                            inputType = InputType.valueOf(readString()!!),
                            message = readString(),
                            placeholder = readString(),
                            prefix = readString(),
                            required = readInt() != 0,
                            value = readString()
                        )
                    }
                }

                override fun newArray(size: Int): Array<Field?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Field> = Creator()
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeInt(if (selected) 1 else 0)
                writeString(key)
                writeString(image)
                writeString(name)
                writeString(urlFormat)
                writeInt(fields.size)
                // Each Field is written inline with no presence flag, so the reader must take the
                // count and then read exactly that many Fields.
                for (field in fields) field.writeToParcel(dest, flags)
            }
        }

        class Creator : Parcelable.Creator<PaymentPreference> {
            override fun createFromParcel(parcel: Parcel): PaymentPreference {
                return with(parcel) {
                    PaymentPreference(
                        selected = readInt() != 0,
                        key = readString()!!,
                        image = readString(),
                        name = readString()!!,
                        urlFormat = readString(),
                        fields = readInt().let { count ->
                            ArrayList<Field>(count).apply {
                                // The list is presized to the count just read; a count of zero
                                // gives an empty list without touching the parcel further.
                                for (index in 0 until count) add(Field.CREATOR.createFromParcel(parcel))
                            }
                        }
                    )
                }
            }

            override fun newArray(size: Int): Array<PaymentPreference?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PaymentPreference> = Creator()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(if (direct) 1 else 0)
            // A nullable Boolean becomes a presence flag plus a value: null writes 0, true writes
            // 1 then 1, and false writes 1 then 0.
            if (hasPaymentOption == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (hasPaymentOption) 1 else 0)
            }
            writeString(paypalme)
            // Address gets the same presence flag, followed by the address's own parcel contents
            // only when it is non-null.
            if (address == null) {
                writeInt(0)
            } else {
                writeInt(1)
                address.writeToParcel(dest, flags)
            }
            // The preference count comes first, and each preference then writes its own fields
            // list after it.
            writeInt(paymentPreferences.size)
            for (preference in paymentPreferences) preference.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<CashFundPreferences> {
        override fun createFromParcel(parcel: Parcel): CashFundPreferences {
            return with(parcel) {
                CashFundPreferences(
                    direct = readInt() != 0,
                    hasPaymentOption = if (readInt() == 0) null else readInt() != 0,
                    paypalme = readString(),
                    address = if (readInt() != 0) parcelableCreator<Address>().createFromParcel(parcel) else null,
                    paymentPreferences = readInt().let { count ->
                        ArrayList<PaymentPreference>(count).apply {
                            for (index in 0 until count)
                                add(PaymentPreference.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }
        }

        override fun newArray(size: Int): Array<CashFundPreferences?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CashFundPreferences> = Creator()
    }
}
