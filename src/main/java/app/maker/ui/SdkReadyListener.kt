/*
 * Forms the first step of a two-stage callback chain: on SDK readiness it passes the same Ref
 * holders, owner and context to a new ProfileIdReadyListener.
 */
package app.maker.ui

import android.content.Context
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import kotlin.jvm.internal.Ref

class SdkReadyListener( // Requests the push module once the SDK is ready
    val contactKey: Ref.ObjectRef<String>,
    val infoText: Ref.ObjectRef<String>,
    val owner: MakerAppViewModel,
    val context: Context
): SFMCSdkReadyListener {
    override fun ready(sdk: SFMCSdk) {
        sdk.mp(ProfileIdReadyListener(contactKey, infoText, owner, context))
    }
}
