package unnamed

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * True when the text is present and holds something other than whitespace.
 */
@OptIn(ExperimentalContracts::class)
fun String?.isNotNullOrBlank(): Boolean {
    contract { returns(true) implies (this@isNotNullOrBlank != null) }
    return !isNullOrBlank()
}
