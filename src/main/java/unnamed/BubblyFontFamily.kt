package unnamed

import androidx.compose.ui.text.font.FontFamily

/**
 * The "Bubbly" title font of the hosted event form's sample fonts. Its font file is in no source:
 * a plain stand-in family (the system's cursive) takes its place.
 */
val BubblyFontFamily: FontFamily = FontFamily.Cursive
