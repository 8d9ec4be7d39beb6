package unnamed

/**
 * One phone or email row of a device contact, as the contacts provider gives it: its MIME type,
 * the value (data1), the type of number or address (data2, 0 when absent) and its custom label
 * (data3).
 */
data class ContactDetail(
    val mimeType: String?,
    val data1: String?,
    val data2: Int,
    val data3: String?,
)
