package unnamed

import dagger.android.AndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** An injector map built with Builder dispatches through dagger-android to the factory of the instance's class. */
class ActivityComponentTest {

    class Screen {
        var factory: Any? = null
    }

    /** A screen injector factory that gives each screen the object it holds. */
    class ScreenInjectorFactory(private val value: Any) : Provider2, AndroidInjector.Factory<Any> {
        var created = 0

        override fun get(): Any = this

        override fun create(instance: Any): AndroidInjector<Any> {
            created++
            return AndroidInjector { (it as Screen).factory = value }
        }
    }

    @Test
    fun injectsThroughTheFactoryOfTheClass() {
        val services = UseCaseStateHolder(emptyMap())
        val factory = ScreenInjectorFactory(services)
        val map = ComponentBuilderFactory.newBuilder(1).put(Screen::class.java, factory).build()
        val screen = Screen()
        ActivityComponent(map).inject(screen)
        assertSame(services, screen.factory)
        assertEquals(1, factory.created)
    }

    @Test(expected = IllegalArgumentException::class)
    fun refusesAClassWithoutFactory() {
        ActivityComponent(ComponentBuilderFactory.newBuilder(0).build()).inject(Screen())
    }
}
