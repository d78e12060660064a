/*
 * Sends analytics events through a tracker instance built once when the object is constructed. The
 * init block sets up a production config with fixed modules, dispatchers, collectors and extras,
 * registers the instance and stores it in the shared tealium property. dispatch shortens over-long
 * bundle values, turns every value into a string, logs the pairs and tracks them under the event
 * name.
 */
package analytics.tealium

import analytics.AnalyticsEvent2 as AnalyticsEvent
import types.AnalyticsType
import android.app.Application
import android.os.Bundle
import app.json3.Environment
import app.json3.TealiumConfig
import app.json3.TealiumInstance
import collectors.ModuleFactory
import events.TealiumEvent
import app.logging.AppLogger
import modules.AutotrackingModule
import modules.CrashReporterModule
import modules.ModuleType
import privacy.PrivacyModule
import tealiumholder.tealium
import visitor.VisitorModule

internal class TealiumAnalytics(
	application: Application,
	profile: String,
) : AnalyticsEvent {

	override val splitter: String = "."
	override fun getPlatformType(): AnalyticsType =
		AnalyticsType.TEALIUM

	init {
		val config = TealiumConfig(
			application = application,
			environment = Environment.PROD,
			profile = profile,
			modules = setOf(AutotrackingModule, CrashReporterModule, ModuleType),
			dispatchers = setOf(VisitorModule),
			collectors = setOf(PrivacyModule, ModuleFactory)
		).apply {
			// turn on lifecycle autotracking
			extras["is_lifecycle_autotracking"] = true
			// truncate crash reporter stack traces
			extras["crash_reporter_truncate_stack_traces"] = true
		}
		val instance = TealiumInstance(config, null)
		// Registering under a fixed key and assigning the shared tealium property means a later
		// construction replaces both, and dispatch always tracks through the most recent instance.
		TealiumInstance.instances["tealium_instance"] = instance
		tealium = instance
	}

	override fun dispatch(
		bundle: Bundle,
		eventName: String,
	) {
		// key and value together are limited to 99 characters
		bundle.keySet().forEach {
			// Any value type is stringified first so its printed length can be measured.
			val value = "${bundle.get(it)}"
			// Example: a 9-character key leaves 90 characters, so a 120-character value is cut to
			// its first 90, which putString then stores as a String whatever its original type.
			val maxLength = (99 - it.length)
			when {
				value.length > maxLength -> {
					bundle.putString(it, value.substring(0, maxLength))
				}
			}
		}

		// region : developer logging
		AppLogger.log("---------- TEALIUM ---------")
		AppLogger.log("setEvent: $eventName")

		val eventData = bundle.keySet().associateWith {
			// Values are turned into strings; null values and empty
			// strings are logged and sent as "n/a".
			val value = bundle.get(it)?.toString()
			when {
				!value.isNullOrEmpty() -> value
				else -> "n/a"
			}
		}

		eventData.forEach { (key, value) ->
			AppLogger.log("$key = $value")
		}
		// endregion

		tealium.track(TealiumEvent(eventName, eventData))
	}
}
