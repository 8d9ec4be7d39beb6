package unnamed

import androidx.compose.ui.Modifier

/** This modifier with [block] applied when [condition] holds; unchanged otherwise. */
fun Modifier.thenIf(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) block() else this

/** This modifier with [block] applied to [value] when it is not null; unchanged otherwise. */
fun <T : Any> Modifier.thenIfNotNull(value: T?, block: Modifier.(T) -> Modifier): Modifier =
    if (value != null) block(value) else this
