/*
 * Receives the SDK's widget callbacks for a moments row, logs each one under a single tag, and
 * passes two of them on to the host. The item count of a finished load becomes a Boolean emptiness
 * flag for onEmptyData, and a player dismissal calls onSetLanguage. All other callbacks only log.
 * Both lambdas are fixed at construction, and onSetLanguage defaults to a no-op.
 */
package app.blaze.maker

import android.util.Log
import com.ixsafen.blazesdk.delegates.BlazeWidgetDelegate
import com.ixsafen.blazesdk.delegates.models.BlazePlayerType
import com.ixsafen.blazesdk.features.shared.models.ui_shared.BlazeLinkActionHandleType
import com.ixsafen.blazesdk.shared.results.BlazeResult

class BlazeMakerDelegate(
    private val onEmptyData: (Boolean) -> Unit,
    private val onSetLanguage: () -> Unit = {}
) : BlazeWidgetDelegate {

    override fun onTriggerCTA(
        playerType: BlazePlayerType,
        sourceId: String?,
        actionType: String,
        actionParam: String
    ): Boolean {
        Log.d(
            "BlazeMakerDelegatesTAG",
            "onTriggerCTA - playerType - $playerType, sourceId - $sourceId, actionType - $actionType, actionParam - $actionParam"
        )
        // The return value is false for every CTA, whatever its action type or parameter.
        return false
    }

    override fun onTriggerPlayerBodyTextLink(
        playerType: BlazePlayerType,
        sourceId: String?,
        actionParam: String
    ): BlazeLinkActionHandleType {
        Log.d(
            "BlazeMakerDelegatesTAG",
            "onTriggerPlayerBodyTextLink - playerType - $playerType, sourceId - $sourceId, actionParam - $actionParam"
        )
        // Every body-text link gets DEEPLINK, whatever its actionParam.
        return BlazeLinkActionHandleType.DEEPLINK
    }

    override fun onItemClicked(sourceId: String?, itemId: String, itemTitle: String) {
        Log.d(
            "BlazeMakerDelegatesTAG",
            "sourceId - $sourceId, itemId - $itemId, itemTitle - $itemTitle"
        )
    }

    override fun onDataLoadStarted(playerType: BlazePlayerType, sourceId: String?) {
        Log.d(
            "BlazeMakerDelegatesTAG",
            "onDataLoadStarted - playerType - $playerType, sourceId - $sourceId"
        )
    }

    override fun onDataLoadComplete(
        playerType: BlazePlayerType,
        sourceId: String?,
        itemsCount: Int,
        result: BlazeResult<Unit>
    ) {
        Log.d(
            "BlazeMakerDelegatesTAG",
            "onDataLoadComplete - playerType - $playerType, sourceId - $sourceId, itemsCount - $itemsCount, result - $result"
        )

        // This runs after every load whatever result holds, since result is only logged; e.g.
        // itemsCount 0 reports true and itemsCount 5 reports false.
        if (itemsCount == 0){
            onEmptyData(true)
        } else{
            onEmptyData(false)
        }
    }

    override fun onPlayerDidAppear(playerType: BlazePlayerType, sourceId: String?) {
        Log.d(
            "BlazeMakerDelegatesTAG",
            "onPlayerDidAppear - playerType - $playerType, sourceId - $sourceId"
        )
    }

    override fun onPlayerDidDismiss(playerType: BlazePlayerType, sourceId: String?) {
        Log.d(
            "BlazeMakerDelegatesTAG",
            "onPlayerDidDismiss - playerType - $playerType, sourceId - $sourceId"
        )

        // Each dismissal calls onSetLanguage, after the log entry.
        onSetLanguage()
    }
}
