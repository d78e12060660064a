// Stands in for the engagement SDK's cheer meter view (com.melmetix, not served here; its widget
// views are not rebuilt): [b] scales a cheered view by the animation's value.
package com.melmetix.engagementsdk.widget.view

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.FrameLayout

class CheerMeterView(context: Context) : FrameLayout(context) {
    companion object {
        @JvmStatic
        fun b(animator: ValueAnimator, view: View) {
            val scale = animator.animatedValue as Float
            view.scaleX = scale
            view.scaleY = scale
        }
    }
}
