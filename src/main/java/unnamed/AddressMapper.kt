/*
 * Maps an API address, possibly null, into the app Address model.
 */
@file:JvmName("AddressMapper")

package unnamed

import st.babyli.babylist.api.model.ApiAddressV3
import st.babyli.babylist.model.Address

/**
 * Street fields prefer streetAddress1/2 over address1/2; missing strings become empty, and the
 * Boolean flags pass through orFalse.
 */
fun toAddress(v: ApiAddressV3?): Address = Address(
    address1 = v?.streetAddress1 ?: v?.address1 ?: "",
    address2 = v?.streetAddress2 ?: v?.address2 ?: "",
    city = v?.city ?: "",
    country = v?.country ?: "",
    userConfirmed = v?.userConfirmed.orFalse(),
    avsConfirmed = v?.avsConfirmed.orFalse(),
    name = v?.name ?: "",
    needsConfirmation = v?.needsConfirmation.orFalse(),
    phone = v?.phone ?: "",
    state = v?.state ?: "",
    zip = v?.zip ?: "",
)
