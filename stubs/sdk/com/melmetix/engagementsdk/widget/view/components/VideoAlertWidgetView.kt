// Stands in for the engagement SDK's video alert widget view (com.melmetix, not served here; its
// widget views are not rebuilt): [e], a tap on the alert's link, opens it as the alert widget does.
package com.melmetix.engagementsdk.widget.view.components

import android.content.Context
import android.view.View
import com.melmetix.engagementsdk.widget.model.Alert
import com.melmetix.engagementsdk.widget.view.AlertWidgetView

class VideoAlertWidgetView(context: Context) : AlertWidgetView(context) {
    companion object {
        @JvmStatic
        fun e(view: VideoAlertWidgetView, context: Context, alert: Alert, clicked: View) =
            AlertWidgetView.b(view, context, alert, clicked)
    }
}
