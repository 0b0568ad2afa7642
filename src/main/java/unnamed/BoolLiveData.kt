package unnamed

/** Another name the code gives BooleanLiveData (a class, so that the Java bindings see it too). */
open class BoolLiveData(initial: Boolean) : BooleanLiveData(initial)
