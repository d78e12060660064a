/*
 * Standalone helpers for string building, one-entry maps keyed by class, and opening a composer
 * replace group alongside a fresh reference.
 */
package androidx.compose.animation

import androidx.compose.runtime.Composer
import java.util.HashMap
import kotlin.jvm.internal.Ref.ObjectRef
import registry.TypeRegistry

/**
 * Appends into the caller's builder and returns its whole content: "x=" with 1.5f and ';' gives
 * "x=1.5;".
 */
fun appendFloatChar(builder: StringBuilder, value: Float, ch: Char): String = builder.apply { append(value); append(ch) }.toString()

fun Class<*>.newSingleEntryMap(value: TypeRegistry.Binding): HashMap<Class<*>, TypeRegistry.Binding> {
    val map = HashMap<Class<*>, TypeRegistry.Binding>()
    map[this] = value
    return map
}

/**
 * The ref's element starts as null, and the group opened with key stays open for the caller to
 * end.
 */
fun createRefAndStartGroup(composer: Composer, key: Int): ObjectRef<Any?> {
        val ref = ObjectRef<Any?>()
        composer.startReplaceGroup(key)
        return ref
    }
