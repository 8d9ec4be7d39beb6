/*
 * Object whose init block runs once, the first time the object is initialised.
 */
package unnamed

/**
 * Resolves the artificial `_COROUTINE` boundary frame and the class names
 * used for coroutine stack trace recovery.
 */
object StackTraceRecoveryInit {
    /**
     * As a const, this value is inlined at each use, so reading it does not run the init block.
     */
    const val RECOVERY_FLAG = 0

    init {
        val exception = Exception()
        val simpleName = CoroutineBoundary::class.java.simpleName
        // Element 0 of a freshly created exception's trace is the frame running this init block,
        // so the boundary element takes this file name and line number.
        val element = exception.stackTrace[0]
        StackTraceElement("_COROUTINE.$simpleName", "_", element.fileName, element.lineNumber)
        // Class.forName throws when the class cannot be loaded; the fallback then uses the same
        // name as a literal.
        val baseContinuationImplClassName = runCatching {
            Class.forName("kotlin.coroutines.jvm.internal.BaseContinuationImpl").canonicalName
        }.getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }
        val stackTraceRecoveryClassName = runCatching {
            StackTraceRecoveryInit::class.java.canonicalName
        }.getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }
    }
}
