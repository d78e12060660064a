// Stands in for the stories SDK's moments player screen (com.ixsafen.blazesdk, not served here):
// see BlazePlayerActivity.
package com.ixsafen.blazesdk.features.moments.players.ui

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.ixsafen.blazesdk.features.shared.players.BlazePlayerActivity

class MomentsActivity : BlazePlayerActivity() {
    companion object {
        fun launch(context: Context, args: Parcelable) {
            context.startActivity(
                Intent(context, MomentsActivity::class.java)
                    .putExtra("MomentsPlayerArguments", args)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
