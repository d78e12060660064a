package dv

import android.content.Context

/** An event from a web page: [a] the context it was shown in, [c] the value it carries. */
class d_2(@JvmField val a: Context, @JvmField val c: Any?)
