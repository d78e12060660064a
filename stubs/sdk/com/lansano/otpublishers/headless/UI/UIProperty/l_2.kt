// Stands in for the consent SDK's font property (com.lansano headless SDK, not served here):
// family (a), text size (b), style (c) and the app's registered font name (d).
package com.lansano.otpublishers.headless.UI.UIProperty

import android.graphics.Typeface
import android.widget.TextView

class l_2 {
    @JvmField var a: String? = null
    @JvmField var b: String? = null
    @JvmField var c: String? = null
    @JvmField var d: String? = null

    companion object {
        /** The Typeface style that [style] names; an unknown name keeps the view's own style. */
        @JvmStatic
        fun a(view: TextView, style: String?): Int = when (style?.uppercase()) {
            "NORMAL" -> Typeface.NORMAL
            "BOLD" -> Typeface.BOLD
            "ITALIC" -> Typeface.ITALIC
            "BOLD_ITALIC" -> Typeface.BOLD_ITALIC
            else -> view.typeface?.style ?: Typeface.NORMAL
        }
    }
}
