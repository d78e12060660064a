// Stands in for the engagement SDK's emoji slider widget view (com.melmetix, not served here; its
// widget views are not rebuilt): [b], a tap on an emoji, marks it chosen and keeps the slider's
// entity as the widget's answer (its tag).
package com.melmetix.engagementsdk.widget.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.melmetix.engagementsdk.widget.model.ImageSliderEntity

class EmojiSliderWidgetView(context: Context) : FrameLayout(context) {
    companion object {
        @JvmStatic
        fun b(view: EmojiSliderWidgetView, entity: ImageSliderEntity, clicked: View) {
            clicked.isSelected = true
            view.tag = entity
        }
    }
}
