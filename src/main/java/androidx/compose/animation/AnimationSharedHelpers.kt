/*
 * Static helpers for hashing, remembered float state, path starting points and string building,
 * plus a Transformer that turns a TrackGroup into its Bundle.
 */
package androidx.compose.animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.media3.common.TrackGroup
import app.content.model.Image
import transform.Transformer

class AnimationSharedHelpers : Transformer {
    companion object {
        /**
         * Adds seed to the image's hash and then multiplies, wrapping on Int overflow: hash 10,
         * seed 3 and multiplier 31 give 403.
         */
        @JvmStatic
        fun combineHash(image: Image, seed: Int, multiplier: Int): Int = (image.hashCode() + seed) * multiplier

        // Bit 2 of the defaults mask means the caller left the policy at its default.
        @JvmStatic
        fun rememberMutableState(value: Float, policy: SnapshotMutationPolicy<Float>?, defaultsMask: Int, marker: Any?, composer: Composer): MutableState<Float> {
            // When bit 2 is clear, the policy must be non-null or !! throws; when it is set, the
            // default policy applies.
            val state = if ((defaultsMask and 2) != 0) mutableStateOf(value) else mutableStateOf(value, policy!!)
            // A new state is created and stored on every call, replacing the composer's remembered
            // value rather than reading it.
            composer.updateRememberedValue(state)
            return state
        }

        /**
         * The returned builder's first node moves to (x, y).
         */
        @JvmStatic
        fun newPathStartingAt(x: Float, y: Float): PathBuilder = PathBuilder().apply { moveTo(x, y) }

        @JvmStatic
        fun concat3(a: String, b: String, c: String): String = a + b + c

        /**
         * Booleans append as "true" or "false", so true with ';' adds "true;".
         */
        @JvmStatic
        fun appendBooleanChar(builder: StringBuilder, value: Boolean, ch: Char): String = builder.apply { append(value); append(ch) }.toString()

        /**
         * Appends in argument order and returns nothing, so the caller reads the result from the
         * builder.
         */
        @JvmStatic
        fun appendAll(builder: StringBuilder, a: String, b: String, c: String, d: String) { builder.append(a); builder.append(b); builder.append(c); builder.append(d) }
    }
    /**
     * Any input other than a TrackGroup fails the cast with ClassCastException.
     */
    override fun apply(a: Any?): Any = (a as TrackGroup).toBundle()
}
