/*
 * Parses date strings from the API (plain "yyyy-MM-dd" dates, ISO date-times with an offset or
 * "Z", and zone-less date-times) and renders them as ages, clock times, localized dates or
 * relative labels. Most helpers catch their parse errors and return "", "Invalid format", the
 * current time or null instead of throwing; formatRelativeOrDate does not. Zoned input is moved to
 * the device's default zone before its date or time is taken, so output depends on the default
 * zone and locale at call time. formatRelativeOrDate uses today, yesterday or n days ago for up to
 * a week back and hands older or future dates to formatTemplate. The DateUtils object mostly
 * forwards to these functions under several names, adding parseDate and a date-with-time form.
 */
package app.mapping3

import android.content.Context
import app.logging.AppLogger
import com.weldaria.maker.common.R
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.Period
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Returns the whole years between a "yyyy-MM-dd" birth date and today as a string; for example, a
 * birth 30 years and 11 months ago gives "30", and a birthday falling tomorrow still counts one
 * year less. Empty input returns "" before parsing, and any parse failure also gives "".
 */
fun getAgeFromBirthDate(birthDate: String): String {
    if (birthDate == "") {
        return ""
    }
    return try {
            val birth = LocalDate.parse(birthDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            val now = LocalDate.now()
            val age = Period.between(birth, now)
            age.years.toString()
        } catch (e: Throwable) {
            ""
    }
}

/**
 * Reads a zone-less "yyyy-MM-dd'T'HH:mm:ss" string as UTC and prints it as "d MMM yyyy" in the
 * device's default zone, so a late UTC time can print as the next day east of UTC.
 * SimpleDateFormat.parse ignores text after the seconds, and any failure returns "".
 */
fun String.formatIsoDateTime(): String {
    return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val outputFormat = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")
            val date = inputFormat.parse(this)
            outputFormat.format(date)
    } catch (e: Throwable) {
            ""
    }
}

/**
 * Parses an instant with a literal 'Z' suffix in tz, which is UTC by default; on failure the
 * exception is logged and the current time is returned, so callers never receive null.
 */
fun String.parseIsoUtc(tz: TimeZone = TimeZone.getTimeZone("UTC")): Date {
    return try {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply { this.timeZone = tz }.parse(this)!!
    } catch (e: Exception) {
        AppLogger.logException(e)
        Date()
    }
}

/**
 * Hours and minutes on a 24-hour clock in tz, which is the device zone by default.
 */
fun formatClockTime(d: Date, tz: TimeZone = TimeZone.getDefault()): String {
    return SimpleDateFormat("HH:mm", Locale.getDefault()).apply { this.timeZone = tz }.format(d)
}
/**
 * Turns "yyyy-MM-dd" into an unpadded day and a two-digit month, so the 5th of March gives "5/03";
 * both formats use the default locale, and failures give "".
 */
fun formatDayMonth(date: String): String {
    return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd")
            val outputFormat = SimpleDateFormat("d/MM")
            outputFormat.format(inputFormat.parse(date))
    } catch (e: Throwable) {
            ""
    }
}

/**
 * Parses "yyyy-MM-dd" and prints the locale's medium-length date style; it returns "" when the
 * string does not match.
 */
fun String.formatMediumDate(locale: Locale = Locale.getDefault()): String {
    return try {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", locale)
            LocalDate.parse(this, formatter).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(locale))
    } catch (e: Exception) {
            ""
    }
}

/**
 * Works like formatMediumDate, but the caller picks the FormatStyle, which is SHORT by default.
 */
fun String.formatLocalizedDate(
        locale: Locale = Locale.getDefault(),
        format: FormatStyle = FormatStyle.SHORT
): String {
    return try {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", locale)
            LocalDate.parse(this, formatter)
                    .format(DateTimeFormatter.ofLocalizedDate(format).withLocale(locale))
    } catch (e: Exception) {
            ""
    }
}

/**
 * Renders a date in one of the fixed English or Spanish layouts for DateFormatStyle, with month
 * and weekday names taken from the full default locale.
 */
fun String.formatTemplate(template: DateFormatStyle): String {

    val locale = Locale.getDefault()

    val enPatterns = mapOf(
        DateFormatStyle.SHORT_DAY_MONTH to "EEE, MMM d",
        DateFormatStyle.FULL_DAY_MONTH_YEAR to "MMM d, yyyy",
        DateFormatStyle.SLASHED_SHORT_DATE to "MM/d/yy",
        DateFormatStyle.SLASHED_FULL_DATE to "MM/d/yyyy",
        DateFormatStyle.FULL_DATE to "EEEE, MMMM d, yyyy",
        DateFormatStyle.MONTH_YEAR to "MMMM yyyy",
    )

    val esPatterns = mapOf(
        DateFormatStyle.SHORT_DAY_MONTH to "EEE d MMM",
        DateFormatStyle.FULL_DAY_MONTH_YEAR to "d MMM yyyy",
        DateFormatStyle.SLASHED_SHORT_DATE to "d/MM/yy",
        DateFormatStyle.SLASHED_FULL_DATE to "d/MM/yyyy",
        DateFormatStyle.FULL_DATE to "EEEE, d 'de' MMMM 'de' yyyy",
        DateFormatStyle.MONTH_YEAR to "MMMM 'de' yyyy",
    )

    val patterns = mapOf(
        Locale("en") to enPatterns,
        Locale("es") to esPatterns
    )

    return try {
            // The lookup uses only the language of the default locale, so en-US picks English,
            // and any language without its own patterns uses the Spanish patterns.
            val pattern = patterns[Locale(locale.language)]?.get(template)
                ?: patterns[Locale("es")]?.get(template)

            // Names come from the full locale, so a French default locale prints French month and
            // weekday names inside the Spanish layout. A malformed pattern throws
            // IllegalArgumentException, which is caught below.
            val formatter = DateTimeFormatter.ofPattern(pattern, locale)

            // A "T" string must carry an offset or "Z", because a zone-less date-time throws
            // DateTimeParseException here and yields "Invalid format". Converting can shift the
            // day: "T23:30:00Z" in a UTC+02:00 zone is 01:30 on the next day.
            val localDate = if (contains("T")) {
                // ISO with offset or Z → convert to local zone and keep the date part
                OffsetDateTime.parse(this)
                    .atZoneSameInstant(ZoneId.systemDefault())
                    .toLocalDate()
            } else {
                LocalDate.parse(this)
            }

            localDate.format(formatter)
    } catch (e: IllegalArgumentException) {
            "Invalid format"
    } catch (e: DateTimeParseException) {
            "Invalid format"
    }
}

// Hours/minutes tipo "HH:mm" a partir de una fecha ISO con 'T'
fun String.formatLocalTime(): String {
    return try {
            val formatter = DateTimeFormatter.ISO_DATE_TIME
            // LocalDateTime.parse keeps the wall-clock time as written and drops any offset, so
            // "T10:30:00+02:00" gives "10:30" whatever the device zone is; a plain date with no
            // time fails and returns "".
            val dateTime = LocalDateTime.parse(this, formatter)
            val time = dateTime.toLocalTime()
            String.format(Locale.getDefault(), "%02d:%02d", time.getHour(), time.getMinute())
    } catch (e: Throwable) {
            ""
    }
}

/**
 * Returns a signed duration from now until the given moment, positive for the future and negative
 * for the past. An offset date-time counts as its instant, a plain "yyyy-MM-dd" is measured to
 * that day's local midnight, and anything else, including a date-time without an offset, gives
 * null.
 */
fun String.timeUntil(): Duration? {
    // Try parse as OffsetDateTime first, fallback to LocalDate
    return try {
            val offsetDateTime = OffsetDateTime.parse(this)
            Duration.between(Instant.now(), offsetDateTime.toInstant())
        } catch (e: DateTimeParseException) {
            try {
                val localDate = LocalDate.parse(this, DateTimeFormatter.ISO_LOCAL_DATE)
                val startOfDay = localDate.atStartOfDay(ZoneId.systemDefault()).toInstant()
                Duration.between(Instant.now(), startOfDay)
            } catch (ex: DateTimeParseException) {
                null
            }
    }
}

// "EEE dd MMM yyyy" (usa default locale)
fun String.formatLongDate(): String {

    // Any parse failure, including a zone-less "T" string, is logged and returns "" before the
    // locale is read.
    val localDate = try {
        if (contains("T")) {
            // ISO with offset or Z → convert to local zone and keep the date part
            OffsetDateTime.parse(this)
                .atZoneSameInstant(ZoneId.systemDefault())
                .toLocalDate()
        } else {
            LocalDate.parse(this)
        }
    } catch (e: Exception) {
        AppLogger.logError("Error $e")
        return ""
    }

    val locale = Locale.getDefault()

    return localDate.format(
        DateTimeFormatter.ofPattern("EEE dd MMM yyyy", locale)
    )
}

/**
 * Shows a relative label for dates up to a week back and the template layout otherwise. Parsing is
 * not wrapped in a try, so a string that is neither a valid date nor an offset date-time throws to
 * the caller.
 */
fun String.formatRelativeOrDate(
    context: Context,
    template: DateFormatStyle
    ): String {
    if (isBlank() || isEmpty()) {
        return ""
    }

    val publishedDate = if (contains("T")) {
        // ISO with offset or Z → convert to local zone and keep the date part
        OffsetDateTime.parse(this)
            .atZoneSameInstant(ZoneId.systemDefault())
            .toLocalDate()
    } else {
        LocalDate.parse(this)
    }

    val today = LocalDate.now()
    // The count is positive for past dates: a date 3 days ago gives 3 and prints "3 " followed by
    // R.string.days_ago. Dates 8 or more days back, and future dates with negative counts, fall
    // through to formatTemplate.
    val daysBetween = ChronoUnit.DAYS.between(publishedDate, today).toInt()

    return when {
        daysBetween == 0 -> context.getString(R.string.today)
        daysBetween == 1 -> context.getString(R.string.yesterday)
        daysBetween in 2..7 -> "$daysBetween ${context.getString(R.string.days_ago)}"
        else -> formatTemplate(template)
    }
}

/**
 * The date helpers above for callers that reach them through DateUtils. A [Context] selects the
 * relative form ("today", "yesterday", "n days ago") before the [DateFormatStyle] layout.
 */
object DateUtils {
    /**
     * Overloads without a Context give only the template layout, and those with a Context add the
     * relative labels of formatRelativeOrDate.
     */
    fun formatDate(dateTime: String, format: DateFormatStyle = DateFormatStyle.FULL_DAY_MONTH_YEAR): String =
        dateTime.formatTemplate(format)
    fun formatDate(dateTime: String, context: Context, dateFormatStyle: DateFormatStyle): String =
        dateTime.formatRelativeOrDate(context, dateFormatStyle)

    fun formatDateStyled(date: String, style: DateFormatStyle): String = date.formatTemplate(style)
    fun formatFullDate(date: String, style: DateFormatStyle): String = date.formatTemplate(style)
    fun formatWithStyle(dateString: String, style: DateFormatStyle): String = dateString.formatTemplate(style)

    fun formatDateWithContext(date: String, context: Context, style: DateFormatStyle): String =
        date.formatRelativeOrDate(context, style)
    fun formatDateWithStyle(date: String, context: Context, style: DateFormatStyle): String =
        date.formatRelativeOrDate(context, style)
    fun formatDayMonthYear(date: String, context: Context, style: DateFormatStyle): String =
        date.formatRelativeOrDate(context, style)

    /** The date as [formatDate] gives it, then its time in the device zone. */
    fun formatDateDayWithTime(date: String, context: Context, style: DateFormatStyle): String {
        // The time comes first from an offset date-time converted to the device zone. If that
        // fails, formatLocalTime reads a zone-less date-time as written, and a plain date gives
        // "", so only the day is returned.
        val time = try {
            val local = OffsetDateTime.parse(date).atZoneSameInstant(ZoneId.systemDefault()).toLocalTime()
            String.format(Locale.getDefault(), "%02d:%02d", local.hour, local.minute)
        } catch (e: DateTimeParseException) {
            date.formatLocalTime()
        }
        val day = date.formatRelativeOrDate(context, style)
        return if (time.isEmpty()) day else "$day $time"
    }

    fun formatLocalizedDate(date: String, style: DateFormatStyle): String = date.formatTemplate(style)
    fun formatLocalizedDate(date: String, context: Context, style: DateFormatStyle): String =
        date.formatRelativeOrDate(context, style)
    /**
     * Uses the default locale and expects a "yyyy-MM-dd" string.
     */
    fun formatLocalizedDate(date: String, format: java.time.format.FormatStyle): String =
        date.formatLocalizedDate(format = format)

    fun formatMediumDate(date: String): String = date.formatMediumDate()
    fun formatLongDate(date: String): String = date.formatLongDate()
    fun formatIsoDateTime(dateTime: String): String = dateTime.formatIsoDateTime()
    fun formatLocalTime(dateTime: String): String = dateTime.formatLocalTime()
    fun formatTime(dateTime: String): String = dateTime.formatLocalTime()

    /** A "yyyy-MM-dd'T'HH:mm:ss'Z'" instant; the current time when it does not parse. */
    fun parseIsoUtc(dateTime: String): Date = dateTime.parseIsoUtc()
    fun formatClockTime(date: Date): String = app.mapping3.formatClockTime(date)

    /** A game's kick-off: its ISO UTC [time] as the local "HH:mm", "- - : - -" while unknown (empty). */
    fun formatKickOffTime(time: String): String =
        time.takeIf { it.isNotEmpty() }?.let { formatClockTime(parseIsoUtc(it)) } ?: "- - : - -"

    /** An ISO date-time (with or without zone) or a plain "yyyy-MM-dd" date; null when none fits. */
    fun parseDate(date: String): Date? {
        // The order matters because SimpleDateFormat.parse ignores trailing text: the zone-less
        // pattern would accept an offset string and read its time in the default zone, while
        // trying the XXX pattern first keeps the offset. Setting isLenient to false rejects
        // out-of-range fields such as month 13 instead of rolling them over.
        val patterns = listOf("yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")
        for (pattern in patterns) {
            try {
                return SimpleDateFormat(pattern, Locale.ROOT).apply { isLenient = false }.parse(date)
            } catch (_: java.text.ParseException) {
            } catch (_: IllegalArgumentException) {
            }
        }
        return null
    }

    /** The date in the java.text.DateFormat [style] of [locale] (the default one when null); "" when it does not parse. */
    fun getFormattedDate(date: String, locale: Locale?, style: Int): String {
        val parsed = parseDate(date) ?: return ""
        // style is one of java.text.DateFormat's SHORT, MEDIUM, LONG or FULL constants.
        return java.text.DateFormat.getDateInstance(style, locale ?: Locale.getDefault()).format(parsed)
    }

    /**
     * Both names return the same age string from the top-level function.
     */
    fun getAgeFromBirthDate(birthDate: String): String = app.mapping3.getAgeFromBirthDate(birthDate)
    fun calculateAge(birthDate: String): String = app.mapping3.getAgeFromBirthDate(birthDate)
}
