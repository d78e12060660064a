// Stands in for the consent SDK's purpose details page (com.lansano headless SDK, not served here;
// the consent UI is not rebuilt): its legitimate-interest switch (M), the SDK that stores the choice
// (H), the helper (D0) that hands consent events to the page's listener (v0), and [f], which shows
// the switch's state.
package com.lansano.otpublishers.headless.UI.fragment

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import com.lansano.otpublishers.headless.Internal.Event.a_2
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.Helper.l_2

class r_2 : Fragment() {
    @JvmField var M: SwitchCompat? = null
    @JvmField var H: OTPublishersHeadlessSDK? = null
    @JvmField var D0: l_2 = l_2()
    @JvmField var v0: a_2? = null

    fun f(switch: SwitchCompat, checked: Boolean) {
        switch.isChecked = checked
    }
}
