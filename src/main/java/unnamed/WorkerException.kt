/*
 * Exception type that passes its message string to the nx5 superclass constructor.
 */
package unnamed

class WorkerException(str: String) : nx5(str)
