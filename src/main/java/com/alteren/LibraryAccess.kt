package com.alteren

/**
 * Reads, writes and calls the members that a library keeps private or package-private (for
 * example the state fields of a Material view), by reflection; each member is looked up on the
 * object's class and its superclasses.
 */
object LibraryAccess {
    private fun field(owner: Any, name: String): java.lang.reflect.Field {
        var type: Class<*>? = owner.javaClass
        while (type != null) {
            type.declaredFields.firstOrNull { it.name == name }?.let { return it.apply { isAccessible = true } }
            type = type.superclass
        }
        throw NoSuchFieldException(name)
    }

    @JvmStatic
    fun get(owner: Any, name: String): Any? = field(owner, name).get(owner)

    @JvmStatic
    fun set(owner: Any, name: String, value: Any?) = field(owner, name).set(owner, value)

    /** Sets an enum field to the constant of that name (for enums the caller cannot name). */
    @JvmStatic
    fun setEnum(owner: Any, name: String, constant: String) {
        val f = field(owner, name)
        f.set(owner, f.type.enumConstants.first { (it as Enum<*>).name == constant })
    }

    @JvmStatic
    fun call(owner: Any, name: String, vararg args: Any?): Any? {
        var type: Class<*>? = owner.javaClass
        while (type != null) {
            type.declaredMethods.firstOrNull { it.name == name && it.parameterCount == args.size }
                ?.let { return it.apply { isAccessible = true }.invoke(owner, *args) }
            type = type.superclass
        }
        throw NoSuchMethodException(name)
    }
}
