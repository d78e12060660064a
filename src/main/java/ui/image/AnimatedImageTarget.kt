/*
 * Shows placeholder, error and loaded drawables in one ImageView and keeps any Animatable drawable
 * running only between onStart and onStop of the observed lifecycle. Every drawable change goes
 * through setDrawable, which stops the outgoing animation and then applies the current [started]
 * state to the new drawable. Equality and hash use only the ImageView, so two targets wrapping the
 * same view count as the same target.
 */
package ui.image

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import target.ViewAdapter

/**
 * Image target that shows drawables in an [ImageView] and starts or stops an
 * [Animatable] drawable while the observed lifecycle is started.
 */
class AnimatedImageTarget(
    val imageView: ImageView
) : NewsVariant, ViewAdapter, DefaultLifecycleObserver {

    /**
     * Starts false, so an animated drawable set before onStart stays stopped.
     */
    var started: Boolean = false

    override fun getView(): View = imageView

    override fun onLoadStarted(placeholder: Drawable?) {
        setDrawable(placeholder)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        setDrawable(errorDrawable)
    }

    override fun onResourceReady(result: Drawable?) {
        setDrawable(result)
    }

    override fun getDrawable(): Drawable? = imageView.drawable

    fun setDrawable(drawable: Drawable?) {
        val old = imageView.drawable
        (old as? Animatable)?.stop()
        imageView.setImageDrawable(drawable)
        updateAnimation()
    }

    fun updateAnimation() {
        val animatable = imageView.drawable as? Animatable ?: return
        if (started) animatable.start() else animatable.stop()
    }

    override fun onStart(owner: LifecycleOwner) {
        started = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        started = false
        updateAnimation()
    }

    override fun equals(other: Any?): Boolean = this === other || (other is AnimatedImageTarget && this.imageView == other.imageView)
    override fun hashCode(): Int = imageView.hashCode()
}
