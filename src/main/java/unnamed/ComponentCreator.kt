package unnamed

import com.google.firebase.components.ComponentContainer

/** Makes a component from the other components that a container holds. */
interface ComponentCreator {
    fun createComponents(container: ComponentContainer): Any?
}
