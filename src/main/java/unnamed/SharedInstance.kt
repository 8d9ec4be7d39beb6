/*
 * A stateless singleton implementation of InstanceScope with no members of its own.
 */
package unnamed

object SharedInstance : InstanceScope {}
