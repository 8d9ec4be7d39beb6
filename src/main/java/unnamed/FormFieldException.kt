package unnamed

/** A form the API refused (422), with the messages of its fields joined one per line. */
class FormFieldException(message: String) : Exception(message)
