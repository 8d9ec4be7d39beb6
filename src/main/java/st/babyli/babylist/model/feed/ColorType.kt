/*
 * Turns server color name strings into color and gradient resource ids for feed items. Both
 * lookups use the same name strings and return forest resources for any unknown name.
 */
package st.babyli.babylist.model.feed

import st.babyli.babylist.R

/**
 * Each value is the exact string expected from the server. The names mix camelCase and hyphenated
 * forms, so compare against value, not the enum name.
 */
enum class ColorType(val value: String) {
    BUBBLEGUM("bubblegum"),
    EGGPLANT("eggplant"),
    FOREST("forest"),
    FOREST_GRADIENT("forest-gradient"),
    RUBY_RED("rubyRed"),
    SALMON("salmon"),
    SKY("sky"),
    SKY_GRADIENT("sky-gradient");

    companion object {
        /**
         * Matching is exact and case-sensitive. For example, "sky" gives base_sky, but "Sky" falls
         * through to the forest default.
         */
        fun stringToPrimaryColor(value: String): Int {
            return when (value) {
                BUBBLEGUM.value -> {
                    R.color.base_bubblegum
                }
                EGGPLANT.value -> {
                    R.color.base_eggplant
                }
                // A gradient variant shares the plain color of its base name.
                FOREST.value, FOREST_GRADIENT.value -> {
                    R.color.base_forest
                }
                RUBY_RED.value -> {
                    R.color.base_ruby_red
                }
                SALMON.value -> {
                    R.color.base_salmon
                }
                SKY.value, SKY_GRADIENT.value -> {
                    R.color.base_sky
                }
                else -> {
                    // Any unrecognized name, including an empty string, falls back to forest.
                    R.color.base_forest
                }
            }
        }

        /**
         * Mirrors stringToPrimaryColor case for case, so an item's color and gradient stay the
         * same hue. A new name should be added to both.
         */
        fun stringToGradientDrawable(value: String): Int {
            return when (value) {
                BUBBLEGUM.value -> {
                    R.drawable.feed_item_gradient_bubblegum
                }
                EGGPLANT.value -> {
                    R.drawable.feed_item_gradient_eggplant
                }
                FOREST.value, FOREST_GRADIENT.value -> {
                    R.drawable.feed_item_gradient_forest
                }
                RUBY_RED.value -> {
                    R.drawable.feed_item_gradient_ruby_red
                }
                SALMON.value -> {
                    R.drawable.feed_item_gradient_salmon
                }
                SKY.value, SKY_GRADIENT.value -> {
                    R.drawable.feed_item_gradient_sky
                }
                else -> {
                    R.drawable.feed_item_gradient_forest
                }
            }
        }
    }
}
