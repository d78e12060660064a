package app.stories

import com.ixsafen.blazesdk.shared.BlazeSDK
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** The stories code's own background work; a failure goes to the SDK's throwable catcher. */
private val storiesScope = CoroutineScope(
    SupervisorJob() + CoroutineExceptionHandler { _, throwable -> BlazeSDK.globalThrowableCatcher(throwable, null) }
)

/** Runs [block] on the IO dispatcher. */
fun BlazeSDK.dispatchOnIO(block: suspend CoroutineScope.() -> Unit): Job =
    storiesScope.launch(Dispatchers.IO, block = block)

/** Runs [block] on the main thread. */
fun BlazeSDK.dispatchOnMain(block: suspend CoroutineScope.() -> Unit): Job =
    storiesScope.launch(Dispatchers.Main, block = block)

/** Asks an open moments player to close. */
fun BlazeSDK.dismissMomentsPlayer() {
    dismissPlayerEventFlow.tryEmit(MomentsPlayerEvent.DISMISS_MOMENTS_PLAYER)
}
