/*
 * Holds a name together with an input-data value.
 */
package unnamed

class TaskConfig(
    val name: String,
    val inputData: androidx.work.b
)
