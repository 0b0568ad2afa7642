package unnamed

import kotlin.sequences.Sequence

abstract class SequenceFactory : SequencesBase() {

    companion object {

        @JvmStatic
        fun <T : Any> Iterator<T>.asSequence(): Sequence<T> = Sequence { this }.constrainOnce()

        /**
         * Returns an empty sequence if [initialValue] is `null`, otherwise a sequence
         * generated from [initialValue] by [nextFunction].
         */
        @JvmStatic
        fun <T: Any> sequenceOfNullable(initialValue: T?, nextFunction: (T?) -> T?): Sequence<T> =
            if (initialValue == null)
                emptySequence()
            else
                generateSequence({ initialValue }, nextFunction)
    }
}
