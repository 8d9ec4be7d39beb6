/*
 * A named constant with an index; both go straight to the base class.
 */
package unnamed

public class ConstantEnum
constructor(name: String, index: Int) : NamedConstant(name, index)
