/*
 * Runs once when the companion is initialized. It builds a synthetic stack trace element named
 * after ByteUtils and resolves two class names, each with a fixed fallback string.
 */
package unnamed

abstract class CoroutineTraceHelper {
    companion object {

        const val INDEX = 0

        init {

            // Uses the file name and line of the frame at INDEX, which is where this Exception was
            // created.
            val recoveryStackTrace = Exception().let {
                val fillingClass = ByteUtils::class.java
                val stackTrace = it.stackTrace
                StackTraceElement(
                    "_COROUTINE" + "." + fillingClass.simpleName,
                    "_",
                    stackTrace[INDEX].fileName,
                    stackTrace[INDEX].lineNumber
                )
            }

            // runCatching turns a failed class lookup into the literal name. getOrElse replaces
            // only a thrown exception, not a null result.
            val baseContinuationImplClass = runCatching { Class.forName("kotlin.coroutines.jvm.internal.BaseContinuationImpl").canonicalName }
                .getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }

            val stackTraceRecoveryClass = runCatching { CoroutineTraceHelper::class.java.canonicalName }
                .getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }

        }

    }

}
