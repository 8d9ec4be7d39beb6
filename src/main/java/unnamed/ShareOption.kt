/*
 * Defines the share choices as a sealed Parcelable type. Each fixed choice is a singleton that
 * writes a single int to a Parcel and, when read back, discards that int and returns the same
 * singleton, so the parcel's contents never affect which choice comes back. OtherAction carries a
 * free-form value and parcels that string instead. Each type exposes a static CREATOR, which
 * Android's Parcelable mechanism looks up. value gives the display label, while toString gives a
 * name that, for labels with spaces, drops the spaces.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

sealed interface ShareOption : Parcelable {
    /**
     * For the fixed choices this is the object's LABEL constant. For OtherAction it is the string
     * passed to the constructor.
     */
    val value: String

    /**
     * A singleton share choice. Because it is a data object, equality holds only with itself.
     */
    data object WhatsAppAction : ShareOption {
        const val LABEL: String = "WhatsApp"

        override val value: String get() = LABEL

        /**
         * Matches LABEL here, unlike the choices whose labels contain spaces.
         */
        override fun toString(): String = "WhatsApp"

        override fun describeContents(): Int = 0

        /**
         * Writes one int as a marker. Any reader must consume exactly one int to keep the parcel's
         * position aligned.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<WhatsAppAction?> = WhatsAppAction.WhatsAppCreator()

        class WhatsAppCreator : Parcelable.Creator<WhatsAppAction?> {
            // The int is read only to move past it. Its value is not checked.
            override fun createFromParcel(source: Parcel): WhatsAppAction? {
                source.readInt()
                return WhatsAppAction
            }

            // Returns an array of the requested size filled with nulls. A negative size throws.
            override fun newArray(size: Int): Array<WhatsAppAction?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A singleton share choice, parceled with the same single-int marker as the others.
     */
    data object CopyAction : ShareOption {
        const val LABEL: String = "Copy"

        override val value: String get() = LABEL

        override fun toString(): String = "Copy"

        override fun describeContents(): Int = 0

        /**
         * Writes the same marker value, 1, as the other fixed choices.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CopyAction?> = CopyAction.CopyActionCreator()

        class CopyActionCreator : Parcelable.Creator<CopyAction?> {
            // Always returns the CopyAction singleton, whatever int the parcel held.
            override fun createFromParcel(source: Parcel): CopyAction? {
                source.readInt()
                return CopyAction
            }

            override fun newArray(size: Int): Array<CopyAction?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A singleton share choice. Its value and toString are both Email.
     */
    data object EmailAction : ShareOption {
        const val LABEL: String = "Email"

        override val value: String get() = LABEL

        override fun toString(): String = "Email"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<EmailAction?> = EmailAction.EmailCreator()

        class EmailCreator : Parcelable.Creator<EmailAction?> {
            // Consumes the one int written by writeToParcel and returns the singleton.
            override fun createFromParcel(source: Parcel): EmailAction? {
                source.readInt()
                return EmailAction
            }

            override fun newArray(size: Int): Array<EmailAction?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A singleton share choice. Its value and toString are both Messages.
     */
    data object MessagesAction : ShareOption {
        const val LABEL: String = "Messages"

        override val value: String get() = LABEL

        override fun toString(): String = "Messages"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MessagesAction?> = MessagesAction.MessagesCreator()

        class MessagesCreator : Parcelable.Creator<MessagesAction?> {
            // Consumes the one marker int and returns the singleton instance.
            override fun createFromParcel(source: Parcel): MessagesAction? {
                source.readInt()
                return MessagesAction
            }

            override fun newArray(size: Int): Array<MessagesAction?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A singleton share choice. Its value contains a space, but toString does not.
     */
    data object CopyLinkAction : ShareOption {
        const val LABEL: String = "Copy Link"

        override val value: String get() = LABEL

        /**
         * Example: value returns Copy Link, while this returns CopyLink.
         */
        override fun toString(): String = "CopyLink"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CopyLinkAction?> = CopyLinkAction.CopyLinkCreator()

        class CopyLinkCreator : Parcelable.Creator<CopyLinkAction?> {
            // Consumes the marker int and returns the CopyLinkAction singleton.
            override fun createFromParcel(source: Parcel): CopyLinkAction? {
                source.readInt()
                return CopyLinkAction
            }

            override fun newArray(size: Int): Array<CopyLinkAction?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A singleton share choice. Its value is Copy Icon and its toString is CopyIcon.
     */
    data object CopyIconAction : ShareOption {
        const val LABEL: String = "Copy Icon"

        override val value: String get() = LABEL

        override fun toString(): String = "CopyIcon"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CopyIconAction?> = CopyIconAction.CopyIconCreator()

        class CopyIconCreator : Parcelable.Creator<CopyIconAction?> {
            // Consumes the marker int and returns the singleton.
            override fun createFromParcel(source: Parcel): CopyIconAction? {
                source.readInt()
                return CopyIconAction
            }

            override fun newArray(size: Int): Array<CopyIconAction?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A singleton share choice whose label has three words. toString joins them without spaces.
     */
    data object CopyContextMenuAction : ShareOption {
        const val LABEL: String = "Copy Context Menu"

        override val value: String get() = LABEL

        override fun toString(): String = "CopyContextMenu"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        /**
         * Refers to the nested creator directly by its short name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CopyContextMenuAction?> = CopyContextMenuCreator()

        class CopyContextMenuCreator : Parcelable.Creator<CopyContextMenuAction?> {
            // Consumes the marker int and returns CopyContextMenuAction.
            override fun createFromParcel(source: Parcel): CopyContextMenuAction? {
                source.readInt()
                return CopyContextMenuAction
            }

            override fun newArray(size: Int): Array<CopyContextMenuAction?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A singleton share choice. Its value is Save Photo and its toString is SavePhoto.
     */
    data object SavePhotoAction : ShareOption {
        const val LABEL: String = "Save Photo"

        override val value: String get() = LABEL

        override fun toString(): String = "SavePhoto"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SavePhotoAction?> = SavePhotoAction.SavePhotoCreator()

        class SavePhotoCreator : Parcelable.Creator<SavePhotoAction?> {
            // Consumes the marker int and returns SavePhotoAction.
            override fun createFromParcel(source: Parcel): SavePhotoAction? {
                source.readInt()
                return SavePhotoAction
            }

            override fun newArray(size: Int): Array<SavePhotoAction?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A singleton share choice. Its label text differs from its toString name by more than
     * spacing.
     */
    data object SavePhotoContextMenuAction : ShareOption {
        const val LABEL: String = "Save to Photos Context Menu"

        /**
         * Reads LABEL through the object's name. The result is the same as the bare LABEL used by
         * the other choices.
         */
        override val value: String
            get() = SavePhotoContextMenuAction.LABEL

        override fun toString(): String = "SavePhotoContextMenu"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SavePhotoContextMenuAction?> = SavePhotoContextMenuCreator()

        class SavePhotoContextMenuCreator : Parcelable.Creator<ShareOption.SavePhotoContextMenuAction?> {
            // Consumes the marker int and returns SavePhotoContextMenuAction.
            override fun createFromParcel(source: Parcel): ShareOption.SavePhotoContextMenuAction? {
                source.readInt()
                return SavePhotoContextMenuAction
            }

            override fun newArray(size: Int): Array<ShareOption.SavePhotoContextMenuAction?> {
                return arrayOfNulls<SavePhotoContextMenuAction?>(size)
            }
        }
    }

    /**
     * The open-ended choice. Instances with the same value are equal, and value is parceled as-is
     * instead of a marker int.
     */
    data class OtherAction(override val value: String) : ShareOption {

        override fun toString(): String = "Other(value=$value)"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes only the string, so the creator below reads exactly one string back.
            dest.writeString(value)
        }

        class OtherCreator : Parcelable.Creator<ShareOption.OtherAction?> {
            override fun createFromParcel(source: Parcel): ShareOption.OtherAction? {
                // Throws a NullPointerException if the parcel holds a null string at this
                // position.
                return OtherAction(source.readString()!!)
            }

            override fun newArray(size: Int): Array<ShareOption.OtherAction?> {
                return arrayOfNulls<OtherAction?>(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShareOption.OtherAction?> =
                ShareOption.OtherAction.OtherCreator()
        }
    }
}
