/*
 * Holds an AuthRepository and a UserV3Repository together as one value.
 */
package unnamed

class HolderPair(
  val first: AuthRepository,
  val second: UserV3Repository,
)
