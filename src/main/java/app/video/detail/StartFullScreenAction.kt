/*
 * Opens the full-screen player for one video as a callable action, so player UI code can hold it
 * as a plain no-argument function.
 */
package app.video.detail

import android.content.Context
import android.content.Intent
import com.weldaria.maker.common.video.ui.detailvideo.FullScreenActivity
import app.content.model.Video

class StartFullScreenAction (private val context: Context, private val video: Video) : () -> Unit {

    override operator fun invoke() {
        val intent = Intent(context, FullScreenActivity::class.java)
            .apply {
                // The receiving screen reads the video back under this exact key, so the two must
                // stay in step.
                putExtra("video_extra", video)
        }
        context.startActivity(intent)
    }
}
