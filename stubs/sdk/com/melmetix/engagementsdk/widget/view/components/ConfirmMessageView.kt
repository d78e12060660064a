// Stands in for the engagement SDK's confirmation message view (com.melmetix, not served here; its
// widget views are not rebuilt): [a] fades the message's image (iw.l_2) in by the animation's value.
package com.melmetix.engagementsdk.widget.view.components

import android.animation.ValueAnimator
import android.content.Context
import android.widget.FrameLayout
import iw.l_2

class ConfirmMessageView(context: Context) : FrameLayout(context) {
    companion object {
        @JvmStatic
        fun a(image: l_2, animator: ValueAnimator) {
            image.alpha = animator.animatedValue as Float
        }
    }
}
