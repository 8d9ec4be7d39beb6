/*
 * Creates and rebinds a MeasuredStateNode that carries an alignment key, a measure function and an
 * orientation that is always vertical. node() builds a fresh node and bindNode() rewrites the same
 * three fields onto an existing one, so the two must set the same fields.
 */
package unnamed

class AlignmentElement2<T>(
  private val alignment: AlignmentKey<T>,
  private val measure: (PackedSize, Constraints) -> Pair<AnchorsSpec<T>, T>,
) : NodeBinder2<ModifierNode>() {

  private val orientation: Orientation2 = Orientation2.Vertical

  override fun node(): ModifierNode {
    val fnNode = MeasuredStateNode<T>(0)
    fnNode.state = alignment
    fnNode.measureBlock = measure
    fnNode.owner = orientation
    return fnNode
  }

  override fun bindNode(node: ModifierNode) {
    val fnNode = node as MeasuredStateNode<T>
    fnNode.state = alignment
    fnNode.measureBlock = measure
    fnNode.owner = orientation
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AlignmentElement2<*>) return false

    if (alignment != other.alignment) return false
    // The measure function is compared by reference, so two elements holding distinct but
    // identical-looking lambdas are unequal.
    if (measure !== other.measure) return false
    if (orientation != other.orientation) return false

    return true
  }

  override fun hashCode(): Int {
    var result = alignment.hashCode()
    result = 31 * result + measure.hashCode()
    result = 31 * result + orientation.hashCode()
    return result
  }
}
