/*
 * Runs one posted action chosen by kind, using two untyped payloads that run casts to the types
 * each kind expects. Kind 0 writes a string into a Compose state. Kinds 1 to 3 forward to media
 * dispatcher helpers. Kind 5 notifies YouTube session listeners. Every other kind parses an
 * ApiResponse body into a fragment's view model.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.video.VideoRendererEventListener
import com.lansano.otpublishers.headless.UI.TVUI.fragments.r_2
import http.ApiResponse
import org.json.JSONObject

// Runs one of several posted events; kind selects which one.
class EventRunnable(val kind: Int, val first: Any?, val second: Any?) : Runnable {

    /**
     * The arguments are swapped: value becomes first and target becomes second, which matches
     * kinds 3 and 5, where the string is read from first.
     */
    constructor(target: Any?, value: String, kind: Int) : this(kind, value, target)

    override fun run() {
        // A payload of the wrong type throws ClassCastException when run executes. Kind 4 has no
        // branch of its own and falls into else.
        when (kind) {
            0 -> {
                // TaskRunnable kind 0 posts this through a Handler, so the state write happens on
                // that handler's thread.
                val html = first as String
                (second as MutableState<String?>).value = html
            }

            1 -> AudioRendererEventListener.EventDispatcher.c(
                first as AudioRendererEventListener.EventDispatcher,
                second as DecoderCounters
            )

            2 -> {
                DrmSessionEventListener.EventDispatcher.a(
                    first as DrmSessionEventListener.EventDispatcher,
                    second as DrmSessionEventListener
                )
            }

            3 -> {
                VideoRendererEventListener.EventDispatcher.g(
                    second as VideoRendererEventListener.EventDispatcher,
                    first as String
                )
            }

            5 -> {
                val youTubePlayerHolder = (second as youtube.YouTubePlayerHolder)
                val videoId = first as String
                val session = youTubePlayerHolder.session

                // Every listener gets the same video id together with session.getInstance().
                for (listener in session.getListeners()) {
                    listener.onVideoId(session.getInstance(), videoId)
                }
            }

            else -> {
                val fragment = first as r_2
                val response = second as ApiResponse
                val viewModel = fragment.a

                try {
                    // A null body leaves the view model unchanged. H is set to 1 only if parsing
                    // and the assignment to A.d both succeed.
                    if (response.body != null) {

                        JSONObject(response.body as String).let {
                            viewModel.A.d = viewModel.e(com.lansano.otpublishers.headless.UI.TVUI.datautils.e.a(), it)
                            viewModel.H = 1
                        }
                    }
                } catch (e: Exception) {
                    // Any exception is logged and not rethrown, so the runnable still returns
                    // normally.
                    LogUtils.log("Error while fetching IAB Vendor Disclosure details:  ", e, "TV Vendor", 6)
                }
            }
        }


    }

}
