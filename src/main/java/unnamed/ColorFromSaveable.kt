package unnamed

/**
 * Any value other than false must be an Int, or the cast throws.
 */
internal val ColorFromSaveable = { value: Any? ->
    if (value == false) Color2.Unspecified else Color2(ColorUtils.fromArgb(value as Int))
}
