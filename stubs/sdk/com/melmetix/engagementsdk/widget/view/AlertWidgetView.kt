// Stands in for the engagement SDK's alert widget view (com.melmetix, not served here; its widget
// views are not rebuilt): [b], a tap on the alert's link, opens the link.
package com.melmetix.engagementsdk.widget.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import com.melmetix.engagementsdk.widget.model.Alert

open class AlertWidgetView(context: Context) : FrameLayout(context) {
    companion object {
        @JvmStatic
        fun b(view: AlertWidgetView, context: Context, alert: Alert, clicked: View) {
            alert.linkUrl?.let { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }
    }
}
