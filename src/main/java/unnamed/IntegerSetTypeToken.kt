/*
 * Captures the generic type Set<out Int> for Gson through a TypeToken subclass.
 */
package unnamed

import com.google.gson.reflect.TypeToken

public class IntegerSetTypeToken : TypeToken<Set<out Int>>()
