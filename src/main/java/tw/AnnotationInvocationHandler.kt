package tw

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.util.Objects

/**
 * Answers the calls on an annotation instance of [type]: its members from [values], and
 * annotationType, toString, hashCode and equals as an annotation does.
 */
class AnnotationInvocationHandler(
    private val type: Class<*>,
    private val values: Map<*, *>,
    private val text: Lazy<String>,
    private val hash: Lazy<Int>,
    private val methods: List<*>,
) : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Any? = when (method.name) {
        "annotationType" -> type
        "toString" -> text.value
        "hashCode" -> hash.value
        "equals" -> {
            val other = args?.singleOrNull()
            other === proxy || (type.isInstance(other) && methods.all { member ->
                val memberMethod = member as Method
                val mine = values[memberMethod.name]
                val theirs = memberMethod.invoke(other)
                Objects.deepEquals(mine, theirs)
            })
        }
        else -> if (values.containsKey(method.name)) values[method.name]
        else throw UnsupportedOperationException("${method.name} on annotation ${type.name}")
    }
}
