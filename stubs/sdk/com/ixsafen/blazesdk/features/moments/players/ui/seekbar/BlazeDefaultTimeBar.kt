// Stands in for the stories SDK's moments seek bar (com.ixsafen.blazesdk, not served here): a view
// holding the animated position fraction (T).
package com.ixsafen.blazesdk.features.moments.players.ui.seekbar

import android.content.Context
import android.view.View

class BlazeDefaultTimeBar(context: Context) : View(context) {
    @JvmField
    var T: Float = 0f
}
