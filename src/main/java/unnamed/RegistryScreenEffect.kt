/*
 * Marks registry screen effects as NodeProvider types and adds no members.
 */
package unnamed

interface RegistryScreenEffect : NodeProvider
