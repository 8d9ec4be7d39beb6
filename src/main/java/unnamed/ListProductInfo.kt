package unnamed

/**
 * The product a list interaction concerns. No caller builds one yet (list events pass none), so it
 * carries nothing of its own.
 */
class ListProductInfo
