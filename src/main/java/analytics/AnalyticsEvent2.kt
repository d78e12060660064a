/*
 * Declares what an analytics backend supplies: a key separator, event dispatch and its platform
 * type.
 */
package analytics

import android.os.Bundle
import types.AnalyticsType

interface AnalyticsEvent2 {

    val splitter: String

    fun dispatch(eventData: Bundle, eventName: String)

    fun getPlatformType() : AnalyticsType
}
