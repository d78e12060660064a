package iv

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens links outside the app. */
object ExternalLinks {
    /** Opens [url] in the app that handles it (the browser for web addresses). */
    @JvmStatic
    fun open(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
