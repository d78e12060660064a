// Stands in for the consent SDK's list of a purpose's topics (com.lansano headless SDK, not served
// here; the consent UI is not rebuilt): what a tap on a topic hands its preference dialog, i.e. the
// topics (h), the purpose's label (g) and description (f), the text colour (d), the purpose's switch
// state (l), the dialog's settings (j, i) and the activity (e).
package com.lansano.otpublishers.headless.UI.adapter

import android.content.Context
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class b0_2 {
    @JvmField var h: ArrayList<Parcelable>? = null
    @JvmField var g: String? = null
    @JvmField var f: String? = null
    @JvmField var d: String? = null
    @JvmField var l: Boolean = false
    @JvmField var j: Any? = null
    @JvmField var i: Any? = null
    @JvmField var e: Context? = null

    /** A topic's row. */
    class a_2(view: View) : RecyclerView.ViewHolder(view)
}
