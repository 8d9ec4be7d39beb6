/*
 * Subclassing TypeToken captures the nullable Any type for Gson.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class EmptyResponseHolder : TypeToken<Any?>()
