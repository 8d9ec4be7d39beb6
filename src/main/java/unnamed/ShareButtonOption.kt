package unnamed

/** The share button kind under the name the share button and the invite presenter use. */
typealias ShareButtonOption = ShareButtonType
