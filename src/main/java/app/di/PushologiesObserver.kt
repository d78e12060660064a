/*
 * Listens to the app's target URL and, for each non-null value, sets the activity's deep link from
 * it and shows the preview.
 */
package app.di

import android.net.Uri
import com.weldaria.maker.core.MakerApp
import com.weldaria.maker.core.MainActivity
import deeplink.DeepLink
import util.FlowUtils

class PushologiesObserver(
    private val app: MakerApp,
    private val activity: MainActivity
) {

    suspend operator fun invoke() {
        // Null values are skipped, so the previous deep link and preview stay as they are.
        FlowUtils.observe(app.targetUrlState) { url ->
            if (url != null) {
                activity.getHandlerLinks()
                val uri = Uri.parse(url)
                activity.deepLinkState.value = DeepLink.from(uri)
                activity.showPreview.value = true
            }
        }
    }

}
