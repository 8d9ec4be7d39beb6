package unnamed

import android.content.Context

class ContextLambda(
  val target: Any,
  val kind: Int
) : (Any?) -> Any? {
  override fun invoke(arg: Any?): Any? {
    // Any kind other than 0 builds a ContextComponent.
    when (kind) {
      0 -> {
        // Kind 0 expects a TaskRequest argument and a TaskDispatcher target; other types fail the
        // cast.
        val request = arg as TaskRequest
        val dispatcher = target as TaskDispatcher
        dispatcher.executor().execute(DispatchTask(dispatcher, request))
        return Unit
      }

      else -> {
        // The component is built from the captured context, not from the argument.
        return ContextComponent(target as Context)
      }
    }
  }
}
