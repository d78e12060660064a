/*
 * On each animation frame, copies the animator's Float value into the time bar's T field and
 * invalidates the bar so it redraws.
 */
package ui.seekbar

import android.animation.ValueAnimator
import com.ixsafen.blazesdk.features.moments.players.ui.seekbar.BlazeDefaultTimeBar

class TimeBarAnimatorListener(
    private val timeBar: BlazeDefaultTimeBar,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        timeBar.T = animator.animatedValue as Float
        timeBar.invalidate()
    }
}
