package com.weldaria.maker.common.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Marks a JSON value that is read only when it starts with [token]; a value of any other shape is
 * skipped and read as null instead of failing the whole payload.
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.PROPERTY, AnnotationTarget.FUNCTION)
annotation class SpecifiedTypeOrNull(val token: JsonReader.Token) {
    object Adapters {
        class AdapterFactory : JsonAdapter.Factory {
            override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
                val marker = Types.nextAnnotations(annotations, SpecifiedTypeOrNull::class.java) ?: return null
                val qualifier = annotations.filterIsInstance<SpecifiedTypeOrNull>().first()
                val delegate = moshi.adapter<Any?>(type, marker)
                return object : JsonAdapter<Any?>() {
                    override fun fromJson(reader: JsonReader): Any? =
                        if (reader.peek() == qualifier.token) delegate.fromJson(reader) else {
                            reader.skipValue()
                            null
                        }

                    override fun toJson(writer: JsonWriter, value: Any?) = delegate.toJson(writer, value)
                }
            }
        }
    }
}
