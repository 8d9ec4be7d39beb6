/*
 * An Exception subclass that carries only a message string.
 */
package st.babyli.babylist.api.exception

class SiteUnreachableException(message: String) : Exception(message)
