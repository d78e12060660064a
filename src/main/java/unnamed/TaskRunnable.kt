/*
 * Runs one deferred action chosen by the isLogout selector, using three untyped payloads cast per
 * branch. Branch 0 forwards HTML to an EventRunnable posted on the given Handler, so the state
 * write happens on that handler's thread. Branch 2 combines a runnable and a callback and submits
 * the result to the app component's executor. The other branches forward to media,
 * performance-gauge or meter-view helpers.
 */
package unnamed

import android.os.Handler
import androidx.compose.runtime.MutableState
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource
import com.google.firebase.perf.session.gauges.GaugeManager
import com.melmetix.engagementsdk.widget.view.components.ProgressionMeterView
import domain.LogoutUseCase
import kotlin.jvm.internal.Ref.ObjectRef
import perf.AppProcessState
import tasks.AppComponent
import tasks.TaskDispatcher

// Runs one of several deferred actions; isLogout selects which one.
class TaskRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val isLogout: Int
) : Runnable {

    /**
     * Stores sessionId as first and gaugeManager as second with selector 3, which matches the
     * casts in branch 3.
     */
    constructor(gaugeManager: GaugeManager, sessionId: String, processState: AppProcessState) :
        this(sessionId, gaugeManager, processState, 3)

    override fun run() {
        // Any selector outside 0 to 3 reaches else. A payload of the wrong type throws
        // ClassCastException.
        when (isLogout) {
            0 -> {
                val html = first as String
                val handler = second as Handler
                val state = third as MutableState<String?>
                // The state is not written here, so this runnable may run on any thread.
                handler.post(EventRunnable(0, html, state))
            }

            1 -> {
                ServerSideAdInsertionMediaSource.a(
                    first as ServerSideAdInsertionMediaSource,
                    second as LogoutUseCase,
                    third as Timeline
                )
            }

            2 -> {
                val appComponent = first as AppComponent
                val runnable = second as Runnable
                val callback = third as TaskDispatcher.Callback

                // The executor receives this combined object, not the bare runnable.
                val wrapped = androidx.lifecycle.a_2(runnable, callback)

                appComponent.executor.execute(wrapped)
            }

            3 -> {
                GaugeManager.d(
                    second as GaugeManager,
                    first as String,
                    third as AppProcessState
                )
            }

            else -> ProgressionMeterView.b(
                first as ObjectRef,
                second as ObjectRef,
                third as ProgressionMeterView
            )
        }
    }
}
