// Stands in for the stories SDK's shared state (the SDK is not served here): the application
// context the SDK was started with, null while it is not started.
package app.stories

import android.content.Context

object MomentsUtils {
    var context: Context? = null
}
