// Stands in for the consent SDK's preference dialog of a topic or option (com.lansano headless SDK,
// not served here; the consent UI is not rebuilt): a plain dialog fragment that takes its arguments
// and the settings it is given (u, n).
package com.lansano.otpublishers.headless.UI.fragment

import androidx.fragment.app.DialogFragment

class m0_2 : DialogFragment() {
    @JvmField var u: Any? = null
    @JvmField var n: Any? = null
}
