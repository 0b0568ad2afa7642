package unnamed

import java.io.File

/**
 * A store's file producer: [ViewModelFactoryLambda2] of the same target and kind (3 checks that
 * the file [target] gives is a preferences file), typed as a File producer.
 */
class StoreFileProvider(target: Any, kind: Int) : () -> File {

    private val producer = ViewModelFactoryLambda2(target, kind)

    override fun invoke(): File = producer.invoke() as File
}
