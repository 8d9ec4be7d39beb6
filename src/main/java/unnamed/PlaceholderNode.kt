/*
 * A subclass of CredentialOptionBase that passes null for all three base arguments and adds
 * nothing.
 */
package unnamed

class PlaceholderNode protected constructor() : CredentialOptionBase(null, null, null) {

}
