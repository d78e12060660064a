/*
 * Wraps one object in [target] and exposes several unrelated facades over it, chosen by [kind]:
 * repository keys and headers when it holds a RepositoryConfig, event posting and channel logging
 * when it holds a measurement host or component, placeholder formatting when it holds a pattern
 * string, and a banner request when it holds an AdRequester. Each member casts [target] to the
 * type it needs with `as`, so calling a member that does not match the held object throws
 * ClassCastException. Nothing is stored besides the two constructor values.
 */
package analytics.bridge

import ads.AdType
import android.os.Bundle
import android.text.TextUtils
import androidx.compose.animation.core.a_2
import com.google.android.gms.internal.ads.zzgdt
import com.google.android.gms.internal.measurement.de_2
import com.ibm.icu.impl.r0
import config.RepositoryConfig
import measurement.AnalyticsSink
import measurement.LogChannel
import measurement.MeasurementComponent
import measurement.MeasurementHost
import measurement.MeasurementOwner
import measurement.MeasurementTask

/** Shared adapter; [kind] tells what [target] holds and which members apply. */
open class AnalyticsBridge(
    val target: Any,
    val kind: Int
) : zzgdt,
    AnalyticsSink {

    /**
     * Tags a RepositoryConfig with kind 4; the key and header accessors below all read from it
     * through casts.
     */
    constructor(repositoryConfig: RepositoryConfig) : this(repositoryConfig, 4)

    fun authorizationHeader() = (target as RepositoryConfig).authorizationHeader

    /** The subscription key every request of a repository carries. */
    val appId: String
        @JvmName("appIdValue") get() = (target as RepositoryConfig).subscriptionKey

    fun getAppId(): String = appId

    /** The platform the sign-in endpoints are told in their X-Platform header. */
    fun getPlatformName(): String = "android"

    /**
     * An empty or null [appId] drops the event: when the host has an owner, the event name is
     * logged as an internal error, and with no owner the call does nothing. Otherwise a
     * MeasurementTask carrying this bridge, the id, the name and the params is posted through the
     * host's zzl().
     */
    override fun logEvent(params: Bundle, appId: String?, eventName: String) {
        val empty = TextUtils.isEmpty(appId)
        if (empty) {
            val owner = (target as MeasurementHost).owner
            if (owner != null) {
                val logger = owner.logger
                MeasurementOwner.ensureInitialized(logger)
                logger.internalError.logWithArg(eventName, "AppId not known when logging event")
                return
            }
        } else {
            (target as MeasurementHost).zzl().post(MeasurementTask(this, appId, eventName, params))
        }
    }

    fun subscriptionKey() = (target as RepositoryConfig).subscriptionKey

    fun tenantId() = (target as RepositoryConfig).tenantIdDranoLin

    fun xTenantAppKey() = (target as RepositoryConfig).xTenantAppKey

    /** Picks the log channel for [level] and the two flags, then logs [message] with up to three [args]. */
    fun log(level: de_2, message: String, args: List<*>, isService: Boolean, isInternal: Boolean) {
        val component = target as MeasurementComponent
        // Ordinals map as 0 verbose, 1 error, 3 debug, 4 warning and any other, such as 2, to
        // info. For 1 and 4 the service flag wins over the internal flag, so isService=true with
        // isInternal=true picks the service channel.
        val channel: LogChannel = when (level.ordinal) {
            0 -> component.zzj().verbose
            1 -> if (isService) {
                component.zzj().serviceError
            } else if (!isInternal) {
                component.zzj().error
            } else {
                component.zzj().internalError
            }
            4 -> if (isService) {
                component.zzj().serviceWarning
            } else if (!isInternal) {
                component.zzj().warning
            } else {
                component.zzj().internalWarning
            }
            3 -> component.zzj().debug
            else -> component.zzj().info
        }
        // Only one to three args are forwarded. An empty list, or four or more args, logs the bare
        // message and drops the args. The position of message among the args differs per overload.
        when (args.size) {
            1 -> channel.logWithArg(args[0], message)
            2 -> channel.logWithTwoArgs(args[0], message, args[1])
            3 -> channel.logWithThreeArgs(message, args[0], args[1], args[2])
            else -> channel.log(message)
        }
    }

    /** For kind 3 the pattern in [target] is formatted; its first char holds the placeholder count. */
    override fun toString(): String = when (kind) {
        3 -> {
            val pattern = target as String
            // The first char's code is the count, so a pattern starting with char code 2 gets an
            // array of two entries, each built from "{", its index and '}'.
            val count = pattern[0].code
            val placeholders = arrayOfNulls<String>(count)
            for (i in 0 until count) {
                placeholders[i] = a_2.a("{", i, '}')
            }
            val builder = StringBuilder()
            r0.b(pattern, builder, placeholders)
            builder.toString()
        }
        else -> super.toString()
    }

    /**
     * Asks the AdRequester in [target] for a banner using its own adConfig, passes null for the
     * other three options, and returns what zzc() gives on the result.
     */
    override fun zza() = (target as AdRequester).let { requester ->
        requester.requestAd(requester.adConfig, null, AdType.BANNER.name, null, null).zzc()
    }

    companion object {
        /**
         * Returns "no-cache" when [noCache] is true, otherwise null.
         */
        @JvmStatic
        fun noCacheHeader(noCache: Boolean) = if (noCache) {
            "no-cache"
        } else {
            null
        }
    }
}
