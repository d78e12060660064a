// Stands in for the engagement SDK's widget option view (com.melmetix, not served here; its widget
// views are not rebuilt): [a] fades the option in by the animation's value.
package com.melmetix.engagementsdk.widget.view.components

import android.animation.ValueAnimator
import android.content.Context
import android.widget.FrameLayout

class WidgetItemView(context: Context) : FrameLayout(context) {
    companion object {
        @JvmStatic
        fun a(view: WidgetItemView, animator: ValueAnimator) {
            view.alpha = animator.animatedValue as Float
        }
    }
}
