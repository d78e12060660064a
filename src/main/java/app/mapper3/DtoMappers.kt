/*
 * Converts remote DTOs and a stored entity into app models, and holds a few unrelated helpers for
 * LiveData, text iteration, formatting and app restart. The mappers replace absent fields with
 * empty strings, zeros or fixed defaults. Branding colors are parsed shade by shade and stay null
 * where missing, while missing logos become an Image of empty strings. The code-point helpers
 * share one CharacterIterator, joining surrogate pairs into a single code point and returning
 * Int.MAX_VALUE when the text runs out; nextCodePoint hands the joining to completeCodePoint.
 */
package app.mapper3

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.common.api.l_2
import com.google.android.gms.common.internal.s_2
import com.weldaria.maker.repositories.remote.dto.config.BrandingsDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.TrackResponseDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelTicketListDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.TicketDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.TicketGameDto
import com.weldaria.maker.repositories.remote.dto.profile.guest.GuestUserDto
import app.content.model.BrandingConfig
import app.content.model.Image
import app.content.model.Thumbnails
import ralrivel.model.RalriVelTicketList
import ralrivel.model.TicketDetail
import ralrivel.model.TicketGame
import app.database.entities.ExternalIdentitiesEntity
import app.format.parseHexColor
import java.text.CharacterIterator
import java.util.logging.Level
import java.util.logging.Logger
import palette.AccentPalette
import palette.BrandNeutral
import palette.BrandPalette
import palette.BrandSecondary
import playerdetail.Game
import playerdetail.Track
import app.mapping3.toTheme
import user.GuestUser

// Mappers DTOs

fun <T> MutableLiveData<T>.requireLiveDataValue(): T {
    // Holding null, whether never set or set to null, throws IllegalStateException with this
    // message.
    check(value != null) { "LiveData does not have any value" }
    return value!!
}

// Code point at the current position without moving; Int.MAX_VALUE at the end of the text
fun currentCodePoint(iterator: CharacterIterator): Int {
    var current = iterator.current().code
    // Units below 55296 (0xD800) are not surrogates, so each one is already the code point.
    if (current < 55296) {
        return current
    }
    if (l_2.u(current)) {
        // The following unit is read with next() and the position restored with previous(), so
        // this function never moves the iterator.
        val next = iterator.next()
        iterator.previous()
        if (l_2.w(next.code)) {
            // When l_2.u accepts the current unit and l_2.w the next, both are joined: 0xD83D then
            // 0xDE00 gives (0x3D shl 10) + 0x200 + 65536 = 128512, that is U+1F600.
            current = next.code - 56320 + ((current - 55296) shl 10) + 65536
        }
    } else if (current == 65535 && iterator.index >= iterator.endIndex) {
        // Only a 65535 read at or past endIndex is the iterator's DONE mark; a 65535 inside the
        // text is returned as itself.
        current = Int.MAX_VALUE
    }
    return current
}

// Replaces each "%s" with the next argument; surplus arguments are appended in square brackets
fun lenientFormat(template: String, vararg args: Any?): String {
    // The vararg array is overwritten in place with each argument's string before any formatting,
    // and null becomes the text null.
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    for (index in values.indices) {
        val arg = values[index]
        values[index] = if (arg == null) {
            "null"
        } else {
            // A toString that throws does not stop formatting: the failure is logged at WARNING
            // and the argument appears as <ClassName@hash threw ExceptionClass>.
            try {
                arg.toString()
            } catch (e: Exception) {
                val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }
    // The capacity is only an estimate of 16 chars per argument plus the template.
    val builder = StringBuilder(values.size * 16 + template.length)
    var templateStart = 0
    var argIndex = 0
    // Each %s takes the next argument in order, and the loop stops as soon as arguments or
    // placeholders run out, so "x %s %s" with one argument keeps its second %s as literal text.
    while (argIndex < values.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(values[argIndex])
        templateStart = placeholderStart + 2
        argIndex++
    }
    // Whatever follows the last used placeholder is copied unchanged.
    builder.append(template, templateStart, template.length)
    // Arguments with no placeholder left are listed at the end: ("a %s", 1, 2, 3) gives "a 1 [2,
    // 3]".
    if (argIndex < values.size) {
        builder.append(" [")
        builder.append(values[argIndex])
        for (rest in argIndex + 1 until values.size) {
            builder.append(", ")
            builder.append(values[rest])
        }
        builder.append(']')
    }
    return builder.toString()
}

// Moves past the current code point and returns the next one; Int.MAX_VALUE at the end of the text
fun nextCodePoint(iterator: CharacterIterator): Int {
    val current = iterator.current()
    // If the current unit is a lead surrogate followed by a trail unit, the trail is stepped over
    // first, so the next() below lands on the following code point; without a trail the step is
    // undone.
    if (current >= '\ud800' && current <= '\udbff') {
        val next = iterator.next()
        if (next < '\udc00' || next > '\udfff') {
            iterator.previous()
        }
    }
    // Units from 55296 up may start a pair or be the DONE mark, so completeCodePoint resolves them
    // and may advance onto a trail unit.
    var next = iterator.next().code
    if (next >= 55296) {
        next = completeCodePoint(iterator, next)
    }
    // A result of 65536 or more means completeCodePoint moved onto the trail unit, and stepping
    // back leaves the iterator on the lead unit of the returned code point.
    if (next >= 65536 && next != Int.MAX_VALUE) {
        iterator.previous()
    }
    return next
}

// Joins a lead surrogate with the following trail surrogate, if there is one
fun completeCodePoint(iterator: CharacterIterator, codeUnit: Int): Int {
    var codePoint = codeUnit
    // nextCodePoint passes only units from 55296 up, and a 65535 at endIndex marks the end of the
    // text.
    if (codePoint == 65535 && iterator.index >= iterator.endIndex) {
        return Int.MAX_VALUE
    }
    // Units up to 56319 (0xDBFF) can lead a pair; higher ones, trail units included, come back
    // unchanged.
    if (codePoint <= 56319) {
        val next = iterator.next()
        if (l_2.w(next.code)) {
            codePoint = next.code - 56320 + ((codePoint - 55296) shl 10) + 65536
        } else {
            // No trail follows, so the read is undone and the lone lead unit is returned as its
            // own value.
            iterator.previous()
        }
    }
    return codePoint
}

// Moves back one code point and returns it; Int.MAX_VALUE at the start of the text
fun previousCodePoint(iterator: CharacterIterator): Int {
    // At beginIndex there is nothing before the position.
    if (iterator.index <= iterator.beginIndex) {
        return Int.MAX_VALUE
    }
    var previous = iterator.previous().code
    // A unit that l_2.w accepts may close a pair, so the unit before it is examined, but only when
    // one exists.
    if (l_2.w(previous) && iterator.index > iterator.beginIndex) {
        val lead = iterator.previous()
        if (l_2.u(lead.code)) {
            previous = previous - 56320 + ((lead.code - 55296) shl 10) + 65536
        } else {
            // The earlier unit does not pair with it, so the iterator goes back onto the trail
            // unit, which is returned alone.
            iterator.next()
        }
    }
    return previous
}

/**
 * Starts the app's launcher activity in a new task and then ends the whole process with status 0,
 * so no code after a call to this function runs.
 */
fun restartApp(context: Context) {
    val packageManager = context.packageManager
    val intent = packageManager.getLaunchIntentForPackage(context.packageName)
    // Throws NullPointerException if the package has no launch intent or that intent has no
    // component.
    val componentName = intent!!.component!!
    val mainIntent = Intent.makeRestartActivityTask(componentName)
    context.startActivity(mainIntent)
    Runtime.getRuntime().exit(0)
}

// Config mappers
fun BrandingsDto.toBrandingConfig() = BrandingConfig(
    id = this.id ?: "",
    name = this.name ?: "",
    brandLogo = this.logo?.let { s_2.l(it) } ?: Image("", "", "", "", Thumbnails("", "")),
    brandLogoBlack = this.logoBlack?.let { s_2.l(it) } ?: Image("", "", "", "", Thumbnails("", "")),
    brandLogoWhite = this.logoWhite?.let { s_2.l(it) } ?: Image("", "", "", "", Thumbnails("", "")),
    default = this.default ?: true,
    brandPrimary = BrandPalette(
        color10 = this.palette?.brand?.color10?.parseHexColor(),
        color20 = this.palette?.brand?.color20?.parseHexColor(),
        color30 = this.palette?.brand?.color30?.parseHexColor(),
        color40 = this.palette?.brand?.color40?.parseHexColor(),
        color50 = this.palette?.brand?.color50?.parseHexColor(),
        color60 = this.palette?.brand?.color60?.parseHexColor(),
        color70 = this.palette?.brand?.color70?.parseHexColor(),
        color80 = this.palette?.brand?.color80?.parseHexColor(),
        color90 = this.palette?.brand?.color90?.parseHexColor(),
        color100 = this.palette?.brand?.color100?.parseHexColor(),
    ),
    brandSecondary = BrandSecondary(
        color10 = this.palette?.secondary?.color10?.parseHexColor(),
        color20 = this.palette?.secondary?.color20?.parseHexColor(),
        color30 = this.palette?.secondary?.color30?.parseHexColor(),
        color40 = this.palette?.secondary?.color40?.parseHexColor(),
        color50 = this.palette?.secondary?.color50?.parseHexColor(),
        color60 = this.palette?.secondary?.color60?.parseHexColor(),
        color70 = this.palette?.secondary?.color70?.parseHexColor(),
        color80 = this.palette?.secondary?.color80?.parseHexColor(),
        color90 = this.palette?.secondary?.color90?.parseHexColor(),
        color100 = this.palette?.secondary?.color100?.parseHexColor(),
    ),
    brandTertiary = AccentPalette(
        color10 = this.palette?.accent?.color10?.parseHexColor(),
        color20 = this.palette?.accent?.color20?.parseHexColor(),
        color30 = this.palette?.accent?.color30?.parseHexColor(),
        color40 = this.palette?.accent?.color40?.parseHexColor(),
        color50 = this.palette?.accent?.color50?.parseHexColor(),
        color60 = this.palette?.accent?.color60?.parseHexColor(),
        color70 = this.palette?.accent?.color70?.parseHexColor(),
        color80 = this.palette?.accent?.color80?.parseHexColor(),
        color90 = this.palette?.accent?.color90?.parseHexColor(),
        color100 = this.palette?.accent?.color100?.parseHexColor(),
    ),
    brandNeutral = BrandNeutral(
        colorStyleApp = (this.colorStyleApp ?: "").toTheme(),
        color10 = this.palette?.neutralApp?.color10?.parseHexColor(),
        color20 = this.palette?.neutralApp?.color20?.parseHexColor(),
        color30 = this.palette?.neutralApp?.color30?.parseHexColor(),
        color40 = this.palette?.neutralApp?.color40?.parseHexColor(),
        color50 = this.palette?.neutralApp?.color50?.parseHexColor(),
        color60 = this.palette?.neutralApp?.color60?.parseHexColor(),
        color70 = this.palette?.neutralApp?.color70?.parseHexColor(),
        color80 = this.palette?.neutralApp?.color80?.parseHexColor(),
        color90 = this.palette?.neutralApp?.color90?.parseHexColor(),
        color100 = this.palette?.neutralApp?.color100?.parseHexColor(),
    ),
    theme = (this.colorStyleApp ?: "").toTheme()
)

// Digital Pass mappers
fun RalriVelTicketListDto.toTicketList() = RalriVelTicketList(
    total = this.total ?: 0,
    data = this.data?.map { it.toTicketGame() } ?: emptyList()
)

/**
 * Only uuid comes from the DTO, empty when missing; every other field is a fixed empty string,
 * zero or false.
 */
fun GuestUserDto.toGuestUser() = GuestUser(
    uuid = this.uuid ?: "",
    name = "",
    points = 0,
    level = 0,
    avatar = "",
    email = "",
    verified = false,
    active = false,
    country = "",
    tickets = 0,
    visits = 0
)

/**
 * Copies the stored entity field for field with no defaults, with isVerified and isActive feeding
 * verified and active.
 */
fun ExternalIdentitiesEntity.toUserProfile() = GuestUser(
    uuid = this.uuid,
    name = this.name,
    points = this.points,
    level = this.level,
    avatar = this.avatar,
    email = this.email,
    verified = this.isVerified,
    active = this.isActive,
    country = this.country,
    tickets = this.tickets,
    visits = this.visits
)

/**
 * Each absent DTO field becomes an empty string, so the TicketDetail holds no nulls.
 */
fun TicketDto.toTicket() = TicketDetail(
    id = this.id ?: "",
    name = this.name ?: "",
    surname = this.surname ?: "",
    documentNumber = this.documentNumber ?: "",
    email = this.email ?: "",
    phone = this.phone ?: "",
    gameId = this.gameId ?: "",
    gameName = this.gameName ?: "",
    gameDate = this.gameDate ?: "",
    image = this.image ?: ""
)

/**
 * A missing id becomes 0, and a missing name or date becomes an empty string.
 */
fun TicketGameDto.toTicketGame() = TicketGame(
    id = this.id ?: 0,
    name = this.name ?: "",
    date = this.date ?: ""
)

// Player Detail mappers
fun TrackResponseDto.toTrackList() = this.data?.map {
    // Each track gets an empty id when it has none and a Game only when the DTO carries one; when
    // data itself is missing the function returns null rather than an empty list, unlike
    // toTicketList.
    Track(
        id = it.id ?: "",
        game = it.game?.let { gameDto -> Game(id = gameDto.id, name = gameDto.name) }
    )
}
