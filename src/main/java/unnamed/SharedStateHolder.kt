package unnamed

/**
 * Holder created around the variant-0 [ConstantResultThunk].
 */
val SharedStateHolder = yxf(ConstantResultThunk(0))
