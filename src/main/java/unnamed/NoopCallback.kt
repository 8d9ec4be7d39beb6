/*
 * ResultListener implementation that declares no members of its own.
 */
package unnamed

class NoopCallback() : ResultListener {

}
