/*
 * Routes each animation frame to one of two targets chosen by type: 0 redraws a ProgressDrawable,
 * and any other value passes the target and animator to PointView.a.
 */
package app.stories

import android.animation.ValueAnimator
import com.melmetix.engagementsdk.widget.view.components.PointView

private class AnimationUpdateListener(
    private val target: Any?,
    private val type: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> (target as ProgressDrawable).invalidateSelf()
            else -> PointView.a(target as PointView, animation)
        }
    }
}
