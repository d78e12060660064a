package stories

import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads and writes a Kotlin class through Gson's own adapter, then puts back, for each non-null
 * property the JSON left out, the value a fresh instance holds, so no non-null field stays null.
 */
class KotlinMetadataTypeAdapter<T>(
    private val delegate: TypeAdapter<T>,
    private val type: TypeToken<T>
) : TypeAdapter<T>() {
    override fun write(out: JsonWriter, value: T?) = delegate.write(out, value)

    override fun read(reader: JsonReader): T? {
        val value = delegate.read(reader) ?: return null
        val defaults = try {
            type.rawType.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        } catch (e: ReflectiveOperationException) {
            return value
        }
        var cls: Class<*>? = type.rawType
        while (cls != null && cls != Any::class.java) {
            for (field in cls.declaredFields) {
                if (java.lang.reflect.Modifier.isStatic(field.modifiers) || field.type.isPrimitive) continue
                field.isAccessible = true
                if (field.get(value) == null) field.set(value, field.get(defaults))
            }
            cls = cls.superclass
        }
        return value
    }
}
