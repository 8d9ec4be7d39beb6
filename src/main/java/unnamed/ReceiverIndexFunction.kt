package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference on a [RequestBuilder] receiver that takes an int index argument.
 */
class ReceiverIndexFunction(
  arity: Int,
  receiver: Any?,
  owner: Class<*>?,
  name: String?,
  signature: String?,
  flags: Int,
) :
  FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags,
  ),
  Function1<Any?, Any?> {


  override fun invoke(o: Any?): Any? {
    // The argument must be a Number or a ClassCastException is thrown. toInt truncates fractional
    // values.
    val index = (o as Number).toInt()
    // The bound receiver must be a RequestBuilder.
    return (receiver as RequestBuilder).atIndex(index) as RequestBuilder
  }
}
