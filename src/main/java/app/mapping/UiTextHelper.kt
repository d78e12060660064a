/*
 * Turns consent-banner style properties into TextView fonts, sizes, colours, alignment, links and
 * HTML, and maps remote DTOs into UI models. It also packs durations into Longs and formats
 * numbers as text. The view helpers build on each other: applyTitle and applyTitleWithHeading call
 * applyFont, applyTextSize and applyTextAlignment in turn, and applyLinkStyle resolves a colour
 * before handing off to applyTitleWithHeading. The duration helpers shift the value left one bit
 * and use the low bit as a tag: 0 means nanoseconds and 1 means clamped milliseconds.
 */
package app.mapping

import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.content.model.CommonPlayer
import app.content.model.WallpaperSize
import app.format.resolveImageUrlForSize
import app.mapper2.toTeamMatch
import app.notifications.NotificationItem
import app.notifications.NotificationVisibility
import rugby.RugbyAccumulatedStatItem
import rugby.RugbyAccumulatedStatsInfo
import rugby.RugbyGroup
import app.videolist.VideoListCardGroup
import com.google.android.gms.common.internal.s_2
import com.weldaria.maker.repositories.remote.dto.notifications.NotificationsDto
import com.weldaria.maker.repositories.remote.dto.players.PlayerDto
import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.GroupDto
import com.weldaria.maker.repositories.remote.dto.players.stats.AccumulatedStatsInfoDto
import com.lansano.otpublishers.headless.Internal.Helper.f_2
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.UI.DataModels.a_2
import com.lansano.otpublishers.headless.UI.UIProperty.c_2
import com.lansano.otpublishers.headless.UI.UIProperty.l_2
import com.lansano.otpublishers.headless.UI.UIProperty.n_2
import com.lansano.otpublishers.headless.UI.UIProperty.u_2
import com.lansano.otpublishers.headless.UI.extensions.e
import iv.k_2
import java.math.RoundingMode
import java.nio.charset.Charset
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.roundToLong
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import xt.DurationUnitConversion

object UiTextHelper {
    fun applyTitle(
        view: TextView,
        titleProperty: c_2,
        fallbackColor: String? = null,
        otConfiguration: OTConfiguration? = null,
        shouldShowText: Boolean = true,
    ) {
        val fontProperty = titleProperty.a
        applyFont(view, fontProperty, otConfiguration)
        applyTextSize(view, fontProperty.b)
        if (shouldShowText) view.text = titleProperty.e
        // The property's own colour wins when non-empty, otherwise fallbackColor is used.
        // Color.parseColor throws IllegalArgumentException for an unparsable string, so callers
        // must supply a valid colour somewhere.
        val resolvedColor = titleProperty.c.takeIf { !it.isNullOrEmpty() } ?: fallbackColor
        view.setTextColor(Color.parseColor(resolvedColor))
        applyTextAlignment(view, titleProperty.b)
    }

    fun applyTitleWithHeading(
        view: TextView,
        titleProperty: c_2,
        textColor: String?,
        isHeading: Boolean,
        otConfiguration: OTConfiguration?,
    ) {
        val fontProperty = titleProperty.a
        applyFont(view, fontProperty, otConfiguration)
        applyTextSize(view, fontProperty.b)
        applyTextAlignment(view, titleProperty.b)
        // An empty or null colour leaves the view's current colour in place instead of failing in
        // parseColor.
        if (!textColor.isNullOrEmpty()) view.setTextColor(Color.parseColor(textColor))
        ViewCompat.setAccessibilityHeading(view, isHeading)
    }

    fun applyFont(view: TextView, fontProperty: l_2, otConfiguration: OTConfiguration?) {
        val resolvedOtFontFamily = fontProperty.d
        // A typeface from the configuration's map takes priority and returns early. The style and
        // family below are used only when that lookup is skipped or finds nothing.
        if (!resolvedOtFontFamily.isNullOrEmpty() && otConfiguration != null) {
            otConfiguration.getOtTypeFaceMap(resolvedOtFontFamily)?.let { view.typeface = it; return }
        }
        val style = l_2.a(view, fontProperty.c)
        val familyName = fontProperty.a
        // With no family name, the view's existing typeface is reused and only the style changes.
        view.typeface = if (!familyName.isNullOrEmpty())
            Typeface.create(familyName, style)
        else
            Typeface.create(view.typeface, style)
    }

    fun applyLinkStyle(
        view: TextView,
        linkProperty: n_2,
        linkData: u_2?,
        bannerData: a_2,
        otConfiguration: OTConfiguration?,
    ) {
        val textProperty = linkProperty.a
        val fallbackColor = bannerData.l ?: ""
        // The colour falls back in order: the text property's own value, then linkData.b, then
        // bannerData.l, then "". An empty result reaches applyTitleWithHeading, which then keeps
        // the current colour.
        val resolvedColor = textProperty.c?.takeIf { it.isNotEmpty() }
            ?: linkData?.b?.takeIf { it.isNotEmpty() }
            ?: fallbackColor
        applyTitleWithHeading(view, textProperty, resolvedColor, false, otConfiguration)
        // Paint flag 8 is ORed in when there is no linkData or when linkData.a is true, so
        // existing flags are kept.
        if (linkData == null || linkData.a) view.paintFlags = view.paintFlags or 8
    }

    /**
     * Flag 32 combined with the leading and trailing ".*" under matches() means the whole text
     * qualifies if a "<...>" tag appears anywhere in it, across line breaks.
     */
    private val HTML_TAG_PATTERN = Pattern.compile(".*\\<[^>]+>.*", 32)

    fun renderHtmlText(view: TextView, text: String?) {
        // Null or empty text is only logged, and the view keeps whatever text it already had.
        if (text.isNullOrEmpty()) {
            OTLogger.b(3, "UIUtils", "renderHtmlText called with 'null' text content.")
            return
        }
        if (!HTML_TAG_PATTERN.matcher(text).matches()) {
            view.text = text
            return
        }
        OTLogger.b(3, "UIUtils", "Rendering html content")
        val context = view.context
        val spanText: CharSequence = Html.fromHtml(text, 0)
        val spannable = SpannableStringBuilder(spanText)
        // getSpans returns an array snapshot, so spans can be replaced and removed inside the loop
        // without disturbing the iteration.
        val urlSpans = spannable.getSpans(0, spanText.length, URLSpan::class.java)
        for (urlSpan in urlSpans) {
            val spanStart = spannable.getSpanStart(urlSpan)
            val spanEnd = spannable.getSpanEnd(urlSpan)
            val spanFlags = spannable.getSpanFlags(urlSpan)
            // The replacement span covers the same range with the same flags as the URLSpan it
            // replaces, and the original is removed right after.
            spannable.setSpan(e(context, urlSpan), spanStart, spanEnd, spanFlags)
            spannable.removeSpan(urlSpan)
        }
        view.text = spannable
        // Spans are not clickable unless this movement method is set.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The exception message is appended to the caller's builder, which is mutated, and the whole
     * accumulated builder is logged. A null message is appended as "null".
     */
    fun appendErrorLog(exception: Exception, builder: StringBuilder, tag: String, logLevel: Int) {
        builder.append(exception.message)
        OTLogger.b(logLevel, tag, builder.toString())
    }

    fun applyTextAlignment(view: TextView, alignment: String?) {
        // When this check passes, the fixed textAlignment is applied and the alignment code is
        // ignored.
        if (f_2.e(view.context)) {
            view.textAlignment = 5
            return
        }
        if (alignment.isNullOrEmpty()) return
        val layoutDirection = view.context.resources.configuration.layoutDirection
        val isRtl = layoutDirection == 1
        // When the layout direction is 1 (the isRtl case), the start and end gravity values are
        // swapped.
        val startGravity = if (isRtl) 8388613 else 8388611
        val endGravity = if (isRtl) 8388611 else 8388613
        // A non-numeric code throws NumberFormatException. Codes outside 2 to 6 leave the gravity
        // unchanged.
        when (alignment.toInt()) {
            2 -> view.gravity = 3
            3 -> view.gravity = 5
            4 -> view.gravity = 1
            5 -> view.gravity = startGravity
            6 -> view.gravity = endGravity
            else -> {}
        }
    }

    fun applyTextSize(view: TextView, sizeValue: String?) {
        // Null or empty leaves the size unchanged. Otherwise the value is parsed as a float and
        // passed to setTextSize in its default unit, and non-numeric text throws
        // NumberFormatException.
        sizeValue?.takeIf { it.isNotEmpty() }?.let { view.setTextSize(it.toFloat()) }
    }

    fun k_2.getCharset(): Charset? {
        // Finds the first entry in b whose a equals "charset" ignoring case. Unknown or illegal
        // names make Charset.forName throw IllegalArgumentException subclasses, which are turned
        // into null.
        val value = b.firstOrNull { it.a.equals("charset", ignoreCase = true) }?.b
        return value?.let {
            try {
                Charset.forName(it)
            } catch (_: IllegalArgumentException) {
                null
            }
        }
    }

    fun packOverflowDuration(value: Long): Long {
        // Tags a millisecond value with low bit 1. For example, 5 becomes 11.
        return (value shl 1) + 1L
    }

    fun durationFromMillis(millis: Long): Long {
        // Millisecond values in this range still fit the nanosecond form after multiplying by
        // 1,000,000. For example, 5 ms becomes 5,000,000 ns and is packed as 10,000,000. Values
        // outside the range are clamped to ±(2^62−1) and tagged as milliseconds.
        return if (millis in -4611686018426L..4611686018426L)
            packDurationRaw(millis * 1_000_000L)
        else
            packOverflowDuration(millis.coerceIn(-4611686018427387903L, 4611686018427387903L))
    }

    fun packDurationRaw(durationValue: Long): Long {
        // Low bit 0 marks nanoseconds, so 3 ns packs to 6.
        return durationValue shl 1
    }

    fun String?.toStatModeGroup(): VideoListCardGroup =
        this?.let { input -> VideoListCardGroup.entries.firstOrNull { input in it.getKeyList() } }
            ?: VideoListCardGroup.A

    fun Float.toFormattedInt(): String {
        val integerPart = toInt()
        val decimalPart = this - integerPart
        return try {
            when {
                // Any fraction of 0.01 or more rounds up and is marked with "*", so 3.5f gives
                // "4*". A whole number gives "3". A tiny fraction such as 3.005f falls through to
                // the raw float text. Negative fractions are below zero, so -2.5f gives "-2.5".
                decimalPart >= 0.01f -> "${integerPart + 1}*"
                decimalPart == 0f -> "$integerPart"
                else -> "$this"
            }
        } catch (_: Exception) {
            "$this"
        }
    }

    fun PlayerDto.toUiModel(
        mode: String = "",
    ): CommonPlayer = CommonPlayer(
        id = id ?: "",
        imagePlayerSquad = squads?.firstOrNull()?.image?.url ?: squads?.firstOrNull()?.imageMainUrl ?: "",
        imagePlayer = image?.url ?: imageMainUrl ?: "",
        name = name ?: "",
        nickname = nickname ?: "",
        teamImage = resolveSquadTeam(),
        position = if (mode.isNotEmpty() && squads?.any {
                it.editions?.any { e -> e.competition?.id == mode } == true
            } == true
        ) {
            squads?.firstOrNull()?.position?.singularName
                ?.takeIf { it.isNotEmpty() }
                ?: squads?.firstOrNull()?.position?.name
                    ?.takeIf { it.isNotEmpty() }
                ?: squads?.firstOrNull()?.role?.name
                    ?.takeIf { it.isNotEmpty() }
                ?: ""
        } else ""
    )

    private fun PlayerDto.resolveSquadTeam(): String {
        val teamImage = squads?.firstOrNull()?.team?.image ?: return ""
        // Returns "" when there is no team image or the sized URL is null. Only an empty sized URL
        // falls back to the shield.
        val sizedUrl = s_2.l(teamImage).resolveImageUrlForSize(WallpaperSize.SMALL) ?: return ""
        return sizedUrl.ifEmpty { squads?.firstOrNull()?.team?.shield ?: "" }
    }

    fun Int.toDurationAssumingSourceUnit1(sourceUnit: DurationUnit): Long {
        // Any Int in SECONDS or a finer unit fits in nanoseconds: 2,147,483,647 s is about 2.1e18
        // ns, below the roughly 4.6e18 limit. Coarser units go through the Long path, which checks
        // the range.
        return if (sourceUnit <= DurationUnit.SECONDS) {
            packDurationRaw(DurationUnitConversion.convert(toLong(), sourceUnit, DurationUnit.NANOSECONDS))
        } else {
            toLong().durationFromLong1(sourceUnit)
        }
    }

    fun Long.durationFromLong1(sourceUnit: DurationUnit): Long {
        // The threshold is the largest nanosecond count expressed in sourceUnit. Anything beyond
        // it is converted to milliseconds through TimeUnit, which saturates instead of
        // overflowing, and is then clamped and tagged.
        val threshold = DurationUnitConversion.convert(4611686018426999999L, DurationUnit.NANOSECONDS, sourceUnit)
        return if (this in -threshold..threshold) {
            packDurationRaw(DurationUnitConversion.convert(this, sourceUnit, DurationUnit.NANOSECONDS))
        } else {
            packOverflowDuration(
                DurationUnit.MILLISECONDS.toTimeUnit()
                    .convert(this, sourceUnit.toTimeUnit())
                    .coerceIn(-4611686018427387903L, 4611686018427387903L)
            )
        }
    }

    fun DurationUnit.durationOfOneUnit(): Long {
        val nanosValue = DurationUnitConversion.unitRatio(this, DurationUnit.NANOSECONDS)
        // A NaN ratio is rejected before rounding. A ratio too large for nanoseconds is
        // re-expressed in milliseconds and packed through durationFromMillis.
        if (nanosValue.isNaN()) throw IllegalArgumentException("Duration value cannot be NaN.")
        val nanos = nanosValue.roundToLong()
        return if (nanos in -4611686018426999999L..4611686018426999999L) packDurationRaw(nanos)
        else durationFromMillis(DurationUnitConversion.unitRatio(this, DurationUnit.MILLISECONDS).roundToLong())
    }

    fun Float.formatNumberWithDecimals(isDecimal: Boolean = true, decimalPlaces: Int = 1): String {
        return try {
            if (isDecimal) {
                // Whole values use the integer formatter, with locale grouping. Otherwise a
                // pattern such as "#,###.#" for one place rounds HALF_UP, so 1234.56f gives
                // "1,234.6" in a US locale. Any exception yields "0".
                if (this % 1 == 0f) NumberFormat.getIntegerInstance().format(this)
                else {
                    val pattern = buildString {
                        append("#,###.")
                        repeat(decimalPlaces) { append("#") }
                    }
                    DecimalFormat(pattern, DecimalFormatSymbols(Locale.getDefault())).apply {
                        roundingMode = RoundingMode.HALF_UP
                    }.format(this)
                }
            } else NumberFormat.getIntegerInstance().format(this)
        } catch (_: Exception) {
            "0"
        }
    }

    fun Float.formatPercent(): String {
        // The result is a plain fraction with no percent sign, up to two decimals and no grouping.
        // For example, 45f gives "0.45". Failure gives "".
        val fraction = this / 100.0
        return try {
            NumberFormat.getNumberInstance(Locale.getDefault()).apply {
                maximumFractionDigits = 2
                minimumFractionDigits = 0
                isGroupingUsed = false
            }.format(fraction)
        } catch (_: Exception) {
            ""
        }
    }

    fun Float.formatNumber(): String = try {
        NumberFormat.getNumberInstance(Locale.getDefault()).format(this)
    } catch (_: Exception) {
        ""
    }

    fun List<NotificationsDto>.filterVisibleNotifications(): List<NotificationItem> {
        val visibleGroup = ArrayList<NotificationItem>()
        forEach {
            // A visible group is added itself with an empty category. Its inner notifications are
            // added either way: they carry the group's id when the group is visible and ""
            // otherwise.
            if (it.visibility == "VISIBLE".lowercase(Locale.ROOT)) {
                visibleGroup.add(it.toNotificationUi(""))
            }
            it.notifications?.forEach { inner ->
                if (it.visibility == "VISIBLE".lowercase(Locale.ROOT)) {
                    visibleGroup.add(inner.toNotificationUi(it.id))
                } else {
                    visibleGroup.add(inner.toNotificationUi(""))
                }
            }
        }
        // Returns a read-only copy of the list built here.
        return visibleGroup.toList()
    }

    /**
     * Only the exact lowercase "visible" maps to VISIBLE, and any other value, including null,
     * maps to HIDDEN. A null categoryId becomes "", and both enabled flags are always true.
     */
    fun NotificationsDto.toNotificationUi(categoryId: String? = "") = NotificationItem(
        id = this.id ?: "",
        group = categoryId ?: "",
        label = this.name ?: "",
        description = this.description ?: "",
        visibility = if (this.visibility == "visible") NotificationVisibility.VISIBLE else NotificationVisibility.HIDDEN,
        pushEnabled = true,
        enabled = true
    )

    /**
     * Null id, name and letter become empty strings, and position is passed through unchanged.
     */
    fun GroupDto.toGroupUi() = RugbyGroup(
        id = id ?: "",
        name = name ?: "",
        letter = letter ?: "",
        position = position
    )

    fun AccumulatedStatsInfoDto.toAccumulatedStats(): RugbyAccumulatedStatsInfo {
        // A missing total becomes 0 and missing data becomes an empty list. A team is converted
        // with toTeamMatch only when present, and otherwise stays null.
        val total = total ?: 0
        val data = data?.map {
            RugbyAccumulatedStatItem(
                id = it.id ?: "",
                team = it.team?.let { team -> team.toTeamMatch() },
                stats = it.stats,
                gamesPlayed = it.gamesPlayed
            )
        }.orEmpty()
        return RugbyAccumulatedStatsInfo(
            total = total,
            data = data
        )
    }
}
