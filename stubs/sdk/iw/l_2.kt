// Stands in for the engagement SDK's image of a confirmation message (com.melmetix, not served here;
// its widget views are not rebuilt).
package iw

import android.content.Context
import android.widget.ImageView

open class l_2(context: Context) : ImageView(context)
