/*
 * Describes an aspect-ratio layout modifier: it keeps the ratio and the height-first flag, rejects
 * ratios that are not positive, and copies both values into a new node on create or into an
 * existing node on update. Equality and hashing use only these two values, so elements that are
 * the same compare equal.
 */
package unnamed

internal class AspectRatioElement(
  val aspectRatio: Float,
  val matchHeightConstraintsFirst: Boolean,
  val inspectorInfo: InspectorInfo.() -> Unit
) : ModifierNodeElement<AspectRatioModifierNode>() {
  init {
    // The negated comparison also rejects NaN, because every comparison with NaN is false.
    if (!(aspectRatio > 0f)) {
      throwIllegalArgumentException("aspectRatio $aspectRatio must be > 0")
    }
  }

  override fun create(): AspectRatioModifierNode {
    val node = AspectRatioModifierNode()
    node.aspectRatio = aspectRatio
    node.heightFirst = matchHeightConstraintsFirst
    return node
  }

  /**
   * Reuses the existing node by overwriting both fields instead of creating a new one.
   */
  override fun update(node: AspectRatioModifierNode) {
    node.aspectRatio = aspectRatio
    node.heightFirst = matchHeightConstraintsFirst
  }

  /**
   * inspectorInfo is left out of both the hash and equals.
   */
  override fun hashCode(): Int = 31 * aspectRatio.hashCode() + matchHeightConstraintsFirst.hashCode()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    val otherModifier = other as? AspectRatioElement ?: return false
    return aspectRatio == otherModifier.aspectRatio &&
      matchHeightConstraintsFirst == otherModifier.matchHeightConstraintsFirst
  }
}
