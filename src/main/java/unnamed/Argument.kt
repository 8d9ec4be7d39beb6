package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.registry.RegistryAttributeData

/**
 * The sizes a wishlist keeps for its child, each by the value the registry's attributes store
 * (`clothing_size`, `shoe_size` with its group).
 */
sealed interface Argument {

    enum class ClothingSize(val sizeValue: String) : Argument {
        Newborn("Newborn"),
        Months0To3("0-3 Months"),
        Months3To6("3-6 Months"),
        Months6To9("6-9 Months"),
        Months9To12("9-12 Months"),
        Months12To18("12-18 Months"),
        Months18To24("18-24 Months"),
        Toddler2T("2T"),
        Toddler3T("3T"),
        Toddler4T("4T");

        companion object {
            fun count() = entries.size

            /** The size stored as [sizeValue]; null for an empty or unknown value. */
            fun fromSizeValue(sizeValue: String): ClothingSize? = entries.firstOrNull { it.sizeValue == sizeValue }

            fun of(sizeValue: String): ClothingSize? = fromSizeValue(sizeValue)
        }
    }

    /** A shoe size within its group; the groups are the attributes' [RegistryAttributeData.ShoeSize.Group]. */
    sealed interface ShoeSize : Argument, Parcelable {
        val sizeValue: String
        val group: ShoeSizeGroup

        @Parcelize
        enum class BabyShoeSize(override val sizeValue: String) : ShoeSize {
            Size0("0"), Size1("1"), Size2("2"), Size3("3"), Size4("4");

            override val group get() = ShoeSizeGroup.Baby
        }

        @Parcelize
        enum class ToddlerShoeSize(override val sizeValue: String) : ShoeSize {
            Size5("5"), Size6("6"), Size7("7"), Size8("8"), Size9("9"), Size10("10");

            override val group get() = ShoeSizeGroup.Toddler
        }

        @Parcelize
        enum class KidsShoeSize(override val sizeValue: String) : ShoeSize {
            Size11("11"), Size12("12"), Size13("13"), Size1Y("1Y"), Size2Y("2Y"), Size3Y("3Y");

            override val group get() = ShoeSizeGroup.Kids
        }

        enum class ShoeSizeGroup(val attributeGroup: RegistryAttributeData.ShoeSize.Group) {
            Baby(RegistryAttributeData.ShoeSize.Group.BABY),
            Toddler(RegistryAttributeData.ShoeSize.Group.TODDLER),
            Kids(RegistryAttributeData.ShoeSize.Group.KIDS);

            fun sizes(): List<ShoeSize> = when (this) {
                Baby -> BabyShoeSize.entries
                Toddler -> ToddlerShoeSize.entries
                Kids -> KidsShoeSize.entries
            }

            fun count() = sizes().size

            companion object {
                /** The size whose value is [sizeValue] in any group; null for none (the empty option). */
                fun findFromValue(sizeValue: String): ShoeSize? =
                    entries.firstNotNullOfOrNull { group -> group.sizes().firstOrNull { it.sizeValue == sizeValue } }
            }
        }

        /** The attributes' shoe size as stored: a group and a value. */
        fun toSizeValue() = RegistryAttributeData.ShoeSize(group.attributeGroup, sizeValue)

        companion object {
            /** The stored shoe size; null when its value is none of its group's sizes. */
            fun fromShoeSize(shoeSize: RegistryAttributeData.ShoeSize): ShoeSize? =
                ShoeSizeGroup.entries.first { it.attributeGroup == shoeSize.group }.sizes()
                    .firstOrNull { it.sizeValue == shoeSize.size }

            fun of(shoeSize: RegistryAttributeData.ShoeSize): ShoeSize? = fromShoeSize(shoeSize)
        }
    }
}
