// Stands in for the consent SDK's list of a purpose's custom options (com.lansano headless SDK, not
// served here; the consent UI is not rebuilt): what a tap on an option hands its preference dialog,
// i.e. the options (j), the purpose's label (h) and description (g), the text colour (e), the
// purpose's switch state (l), the dialog's settings (i, d) and the activity (f).
package com.lansano.otpublishers.headless.UI.adapter

import android.content.Context
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class x_2 {
    @JvmField var j: ArrayList<Parcelable>? = null
    @JvmField var h: String? = null
    @JvmField var g: String? = null
    @JvmField var e: String? = null
    @JvmField var l: Boolean = false
    @JvmField var i: Any? = null
    @JvmField var d: Any? = null
    @JvmField var f: Context? = null

    /** An option's row. */
    class a_2(view: View) : RecyclerView.ViewHolder(view)
}
