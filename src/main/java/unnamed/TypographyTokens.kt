/*
 * Gives AppTypography a second name; both name one type.
 */
package unnamed

typealias TypographyTokens = AppTypography
