/*
 * Marker interface: a ConfigProvider that declares no members of its own.
 */
package unnamed

interface ManagedConfigProvider : ConfigProvider
