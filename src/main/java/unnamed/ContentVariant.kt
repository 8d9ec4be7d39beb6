package unnamed

import androidx.compose.runtime.Composer

// Variants, each holding a composable lambda that provides its colors
enum class ContentVariant(val content: Function2<Composer, Int, TextFieldColors>) {
    /**
     * Each variant supplies its text field colors through a different lambda.
     */
    Standard(ColorsLambda(1)),
    Inverted(SearchBarTypeContent())
}
