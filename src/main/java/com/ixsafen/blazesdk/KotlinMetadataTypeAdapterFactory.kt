package com.ixsafen.blazesdk

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import stories.KotlinMetadataTypeAdapter

/**
 * A TypeAdapterFactory that creates KotlinMetadataTypeAdapter instances for Kotlin classes.
 */
class KotlinMetadataTypeAdapterFactory : TypeAdapterFactory {
    /**
     * Returning null lets Gson try later factories. The delegate skips this factory, so the
     * wrapping adapter does not wrap itself.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Get the delegate adapter for this type
        val delegate = gson.getDelegateAdapter(this, type)

        // Check if this is a Kotlin class by checking for Metadata annotation
        val isKotlinClass = type.rawType.declaredAnnotations.any {
            // Matched by name and only among the class's own annotations, so inherited ones are
            // not counted.
            it.annotationClass.qualifiedName == "kotlin.Metadata"
        }

        // If it's not a Kotlin class, leave it to the other factories
        if (!isKotlinClass) return null

        // Return the custom adapter for Kotlin classes
        return KotlinMetadataTypeAdapter(delegate, type)
    }
}
