/*
 * Opens the stories screen with args under the "StoriesActivityArgs" extra, bringing an existing
 * instance to the front instead of stacking a new one, then dismisses the moments player.
 */
package app.stories

import android.content.Context
import android.content.Intent
import com.ixsafen.blazesdk.features.stories.players.ui.StoriesActivity
import com.ixsafen.blazesdk.shared.BlazeSDK

object StoriesLauncher {
    fun launch(context: Context, args: StoriesActivityArgs) {
        context.startActivity(
            Intent(context, StoriesActivity::class.java)
                .putExtra("StoriesActivityArgs", args)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        )
        BlazeSDK.dismissMomentsPlayer()
    }
}
