/*
 * One adapter class answers several unrelated callback interfaces by casting a single target
 * object to whatever each callback needs. Which callback is valid depends on what target really
 * is, and apply also branches on kind, so a wrong pairing fails with ClassCastException only when
 * the callback runs. The callbacks cover track selection, paging or log-store cleanup, canvas
 * drawing, marketing SDK profile setup and registering an analytics listener for crash reporting.
 */
package androidx.media3.exoplayer.trackselection

import android.database.sqlite.SQLiteDatabase
import android.graphics.Canvas
import android.util.Log

import androidx.arch.core.util.Function
import androidx.paging.PositionalDataSource

import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener

import analytics.AnalyticsTracker
import connector.AnalyticsBridge
import crashreport.AnalyticsConnectorProxy
import crashreport.ConnectorListener
import deferred.DeferredProvider
import deferred.ValueProvider
import events.EventReceiver
import events.OriginEventLogger
import events.TimedEventLogger
import iw.l_2
import logging.CrashLogger
import persistence.LogEventStore
import profile.AccountProfileViewModel
import text.TextBlocks

import java.util.concurrent.TimeUnit

/**
 * target and kind are fixed at construction, and nothing checks them until a callback casts
 * target.
 */
class MultiPurposeCallbackAdapter(val target: Any, val kind: Int) : TrackSelectionUtil.AdaptiveTrackSelectionFactory, Function<Any?, Any?>, LogEventStore.DatabaseFunction<Any?, Any?>, CanvasCompat.CanvasOperation, DeferredProvider.ReadyHandler<Any?>, SFMCSdkReadyListener {
    /**
     * Delegates to the factory's static a, passing target as the factory.
     */
    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection = RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory, definition)
    /**
     * Kind 1 passes the list and target to PositionalDataSource.c. Every other kind treats o as a
     * SQLiteDatabase, deletes all rows from log_event_dropped, then records clock.now() as
     * last_metrics_upload_ms and returns null.
     */
    override fun apply(o: Any?): Any? = when (kind) {
        1 -> PositionalDataSource.c(o as List<*>, target as l_2)
        else -> { with(target as LogEventStore) { o as SQLiteDatabase; val format = LogEventStore.STORAGE_FORMAT; o.compileStatement("DELETE FROM log_event_dropped").execute(); o.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=${clock.now()}").execute(); null } }
    }
    /**
     * The profile id and ContactKey_c are both set to the user id; if the session has no user or
     * no id, !! throws before anything is logged.
     */
    override fun ready(sdk: SFMCSdk) {
        with(target as AccountProfileViewModel) {
            sdk.identity.setProfileId(session.user?.id!!)
            sdk.identity.setProfileAttribute("ContactKey_c", session.user?.id!!)
            AnalyticsTracker.appendLog(context, session.user?.name ?: "", TextBlocks.trimIndentation("\n                    --------Update ContactKey_c Salesforce----------\n                    ContactKey_c: id = ${session.user?.id}\n                    ------------------------------------------------\n                    "))
        }
    }
    override fun run(canvas: Canvas) { MaskableFrameLayout.a(target as MaskableFrameLayout, canvas) }
    override fun onAnalyticsConnectorAvailable(b: ValueProvider<Any?>) {
        with(target as AnalyticsConnectorProxy) {
            val logger = CrashLogger.DEFAULT
            logger.debug("AnalyticsConnector now available.")
            // Fails with ClassCastException unless the provider holds an AnalyticsBridge.
            val connector = b.get() as AnalyticsBridge
            val e = OriginEventLogger(connector)
            val s = ConnectorListener()
            // Falls back to the older "crash" origin when "clx" cannot be registered.
            val r = connector.registerListener("clx", s) ?: run { if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) { Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null) }; connector.registerListener("crash", s)?.also { Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null) } }
            // A null result means both origins refused the listener.
            if (r != null) {
                logger.debug("Registered Firebase Analytics listener.")
                val l = EventReceiver()
                val t = TimedEventLogger(e, TimeUnit.MILLISECONDS)
                // While holding the proxy's monitor, pending handlers are moved onto the new
                // receiver, and the listener and the proxy get the same receiver and logger, so
                // code that locks on the proxy sees them change together.
                synchronized(this) { pendingHandlers.forEach { q -> l.register(q) }; s.eventReceiver = l; s.eventLogger = t; this.eventReceiver = l; this.eventLogger = t }
            } else logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null)
        }
    }
}
