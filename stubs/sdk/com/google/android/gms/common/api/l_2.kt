// A helper object of this project that its files name in play-services' common.api package (not a
// class of play-services-basement): state keys, Basic-auth encoding, UTF-16 surrogate tests, and
// the date, time and locale texts of the event cards. Behaviour worked out from its callers.
package com.google.android.gms.common.api

import android.util.Base64
import app.content.model.AccountDetails
import app.database.entities.AuthTokenEntity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object l_2 {

    /** The key a screen's state map keeps [value] under: equal values (e.g. equal presets) share it. */
    fun m(value: Any?): String = value.toString()

    /** The signed-in account the session shows, from the stored tokens: the fan token, else the DranoLin one. */
    fun B(token: AuthTokenEntity): AccountDetails =
        AccountDetails(id = token.userUuid.ifEmpty { token.id.toString() }, accessToken = token.fanAccessToken.ifEmpty { token.accessToken })

    /** Base64 (no line wraps) of [credentials] in UTF-8, for a "basic" Authorization header. */
    fun e(credentials: String): String = Base64.encodeToString(credentials.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    /** Whether the UTF-16 unit [unit] is a lead (high) surrogate. */
    fun u(unit: Int): Boolean = unit in 0xD800..0xDBFF

    /** Whether the UTF-16 unit [unit] is a trail (low) surrogate. */
    fun w(unit: Int): Boolean = unit in 0xDC00..0xDFFF

    /** The "HH:mm" of an hour ("18:30:00") or a timestamp ("2024-05-10T18:30:00+02:00"). */
    fun n(hourOrTimestamp: String): String = hourOrTimestamp.substringAfter('T').take(5)

    /** The day of month, without zero padding, of a date that starts "yyyy-MM-dd". */
    fun l(date: String): String = parseDay(date)?.let { day ->
        Calendar.getInstance().apply { time = day }.get(Calendar.DAY_OF_MONTH).toString()
    } ?: ""

    /** The month abbreviation (first three letters of the default locale's name, upper case) of a date that starts "yyyy-MM-dd". */
    fun q(date: String): String = parseDay(date)?.let { monthAbbreviation(it) } ?: ""

    /** Today's month abbreviation, as [q] gives it. */
    fun k(): String = monthAbbreviation(Date())

    /** The language code of the default locale, as the events endpoint takes it. */
    fun j(): String = Locale.getDefault().language

    /** The country code of the default locale, as the events endpoint takes it. */
    fun o(): String = Locale.getDefault().country

    private fun parseDay(date: String): Date? =
        runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date.take(10)) }.getOrNull()

    private fun monthAbbreviation(date: Date): String =
        SimpleDateFormat("MMMM", Locale.getDefault()).format(date).take(3).uppercase()
}
