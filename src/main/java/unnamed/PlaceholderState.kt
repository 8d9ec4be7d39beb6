package unnamed

import com.google.gson.reflect.TypeToken

/**
 * It has no members of its own. All behaviour comes from TypeToken.
 */
class PlaceholderState : TypeToken<Any?>()
