// Stands in for the engagement SDK's points view (com.melmetix, not served here; its widget views
// are not rebuilt): [b] shows the animation's value as the points earned so far.
package com.melmetix.engagementsdk.widget.view.components

import android.animation.ValueAnimator
import android.content.Context
import android.widget.TextView

class PointView(context: Context) : TextView(context) {
    companion object {
        @JvmStatic
        fun b(view: PointView, animator: ValueAnimator) {
            view.text = animator.animatedValue.toString()
        }
    }
}
