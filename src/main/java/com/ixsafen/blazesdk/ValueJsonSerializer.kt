/*
 * Writes a ValueWrapper to JSON as a bare primitive of its value instead of an object, or as JSON
 * null when it is null.
 */
package com.ixsafen.blazesdk

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import stories.ValueWrapper
import java.lang.reflect.Type

internal class ValueJsonSerializer : JsonSerializer<ValueWrapper?> {

    override fun serialize(
        src: ValueWrapper?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // typeOfSrc and context are ignored; only src decides the output.
        return if (src != null) {
            JsonPrimitive(src.value)
        } else {
            JsonNull.INSTANCE
        }
    }

}
