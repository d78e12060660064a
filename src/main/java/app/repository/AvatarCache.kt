package app.repository

import android.graphics.Bitmap

/** The avatar picture the fan last saved on this device, kept for the running process. */
object AvatarCache {
    var bitmap: Bitmap? = null
}
