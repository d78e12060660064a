// Stands in for the stories SDK's moments player screen (com.ixsafen.blazesdk, not served here):
// the player is not rebuilt, so the screen only hosts whatever fragments the app adds.
package com.ixsafen.blazesdk.features.moments.players.ui

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity

class MomentsActivity : AppCompatActivity() {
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
