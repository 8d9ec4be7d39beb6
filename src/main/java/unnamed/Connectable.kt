/*
 * Adds a no-argument connect call to what PageLoader already requires.
 */
package unnamed

interface Connectable : PageLoader {
  fun connect()
}
