package unnamed

/** True only when this is true; null counts as false. */
fun Boolean?.isTrue(): Boolean = this == true
