package unnamed

import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Reaches a library's non-public member that the rewritten library code in this package uses
 * (a private field or method of NavController, NavHostFragment, SearchView, CropImageActivity).
 * The member is found by its real name on the object's class or one of its superclasses. An
 * exception thrown by a called method reaches the caller as it is.
 */
object LibraryMembers {
    /** Reads field [name] of [target]. */
    @JvmStatic
    fun get(target: Any, name: String): Any? = field(target.javaClass, name).get(target)

    /** Reads static field [name] of [type]. */
    @JvmStatic
    fun getStatic(type: Class<*>, name: String): Any? = field(type, name).get(null)

    /** Writes [value] to field [name] of [target]. */
    @JvmStatic
    fun set(target: Any, name: String, value: Any?) {
        field(target.javaClass, name).set(target, value)
    }

    /** Calls method [name] of [target], the one whose parameters take [args], and returns its result. */
    @JvmStatic
    fun call(target: Any, name: String, vararg args: Any?): Any? {
        val method = method(target.javaClass, name, args)
        try {
            return method.invoke(target, *args)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    /**
     * Calls static method [name] of the class named [className] (for a library's internal
     * top-level function, its file class), the one whose parameters take [args].
     */
    @JvmStatic
    fun callStatic(className: String, name: String, vararg args: Any?): Any? {
        val type = Class.forName(className)
        val method = method(type, name, args)
        try {
            return method.invoke(null, *args)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    /** Calls the constructor of [type] whose parameters take [args] (for a package-private one). */
    @JvmStatic
    fun <T> create(type: Class<T>, vararg args: Any?): T {
        val constructor = type.declaredConstructors.first { accepts(it.parameterTypes, args) }
        constructor.isAccessible = true
        try {
            return type.cast(constructor.newInstance(*args))
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    private fun field(type: Class<*>, name: String): Field {
        var c: Class<*>? = type
        while (c != null) {
            for (f in c.declaredFields) {
                if (f.name == name) {
                    f.isAccessible = true
                    return f
                }
            }
            c = c.superclass
        }
        throw NoSuchFieldException(type.name + "." + name)
    }

    private fun method(type: Class<*>, name: String, args: Array<out Any?>): Method {
        var c: Class<*>? = type
        while (c != null) {
            for (m in c.declaredMethods) {
                if (m.name == name && accepts(m.parameterTypes, args)) {
                    m.isAccessible = true
                    return m
                }
            }
            c = c.superclass
        }
        throw NoSuchMethodException(type.name + "." + name)
    }

    /** True when each argument fits its parameter; a primitive parameter takes its boxed value. */
    private fun accepts(params: Array<Class<*>>, args: Array<out Any?>): Boolean {
        if (params.size != args.size) return false
        for (i in params.indices) {
            val arg = args[i]
            val param = params[i]
            if (arg == null) {
                if (param.isPrimitive) return false
            } else if (!(if (param.isPrimitive) param.kotlin.javaObjectType else param).isInstance(arg)) {
                return false
            }
        }
        return true
    }
}
