/*
 * Converts remote DTOs into app models, mostly by turning each null into an empty string, false,
 * an empty list or a fixed default. The inputs are user profiles from several providers,
 * navigation bar config, news lists, presets, match stats and videos. It also holds small
 * stateless helpers: sRGB color blending done in linear light, picking the top player for a stat,
 * flattening HTML paragraphs, joining address parts, and a Boolean precondition check. The
 * functions share no state. toNavBarItems and toNavBarItem call each other to walk nested menu
 * children, and toPresetModel and toPresetDto convert presets in opposite directions.
 */
package mapping

import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import app.content.model.CategoryModel
import app.content.model.Image
import app.content.model.PlayerInfo
import app.content.model.Thumbnails
import app.content.model.Video
import app.content.model.VideoPlayerType
import app.content2.CustomCollectionCTA
import app.core.toCategoryModel
import app.domain.grid.AccessControl
import app.domain.grid.AccessStatus
import app.domain.grid.ContentRef
import app.domain.grid.FormPreset
import app.domain.grid.PageConfig
import app.domain.grid.PageType
import app.domain.tabs.FootballStatPlayerItem
import app.mapper3.toNews
import app.mapping.emptyPage
import app.mapping.toPageConfig
import app.mapping3.toContentBlocks
import app.mappers.toPlayer
import app.navigation2.NavBarItem
import app.util.randomString
import com.google.android.gms.common.internal.s_2
import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.ThumbnailsDto
import com.weldaria.maker.repositories.remote.dto.config.NavBarConfigDto
import com.weldaria.maker.repositories.remote.dto.news.NewsDtoList
import com.weldaria.maker.repositories.remote.dto.page.PresetDto
import com.weldaria.maker.repositories.remote.dto.players.stats.StatsItemMatchDto
import com.weldaria.maker.repositories.remote.dto.players.stats.StatsMatchDto
import com.weldaria.maker.repositories.remote.dto.profile.fanme.FanMeUserDto
import com.weldaria.maker.repositories.remote.dto.profile.ueno.FanMeUserUenoDto
import com.weldaria.maker.repositories.remote.dto.profile.unidy.FanMeUserUnidyDto
import com.weldaria.maker.repositories.remote.dto.dranolin.UserResponseDranoLinDto
import com.weldaria.maker.repositories.remote.dto.video.VideoDto
import com.weldaria.maker.repositories.remote.dto.widgets.CustomCollectionCTADto
import config.ConfigMode
import fan.FanDirectory
import news.News
import news.NewsType
import app.database.entities.TeamStats
import rugby.RugbyStatsItemMatch
import rugby.StatsMatch
import stats.PlayerStatDto
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * The role is lowercased and falls back to "fan" when null. The nickname comes from the caller,
 * not from the DTO.
 */
fun FanMeUserDto.toFanMeUser(nickname: String?, userRole: String?): TeamStats =
    TeamStats(
        id = uuid ?: "",
        name = name ?: "",
        surname = surname ?: "",
        country = country ?: "",
        email = email ?: "",
        avatar = avatar ?: "",
        noSendDataToThirds = noSendDataToThirds ?: false,
        userRole = userRole?.lowercase() ?: "fan",
        nickname = nickname ?: ""
    )

/**
 * Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
 */
fun getAppConfigurationPreferences(activity: FragmentActivity): SharedPreferences =
    activity.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION", 0)

// sRGB component to linear light
fun srgbToLinear(value: Float): Float {
    // Below the threshold sRGB uses a straight linear segment; above it, a power curve. For
    // example, 0.5 becomes (0.555 / 1.055)^2.4 ≈ 0.214.
    return if (value <= 0.04045f) {
        value / 12.92f
    } else {
        ((value + 0.055f) / 1.055f).pow(2.4f)
    }
}

// Linear light component back to sRGB
fun linearToSrgb(value: Float): Float {
    // Inverse of srgbToLinear. Tracing 0.214 gives 0.214^(1/2.4) ≈ 0.526, then 0.526 * 1.055 -
    // 0.055 ≈ 0.5, which recovers the earlier input.
    return if (value <= 0.0031308f) {
        value * 12.92f
    } else {
        (value.toDouble().pow((1 / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()
    }
}

// Interpolates two ARGB colors in linear color space
fun blendColors(fraction: Float, startColor: Int, endColor: Int): Int {
    // Equal colors return unchanged, so they never pass through the float round trip and its
    // rounding.
    if (startColor == endColor) {
        return startColor
    }

    // ushr keeps alpha unsigned, because any color with alpha of 0x80 or more is a negative Int
    // and shr would sign-extend it. The RGB channels are masked with 0xFF instead.
    val startA = (startColor ushr 24) / 255.0f
    val startR = srgbToLinear(((startColor shr 16) and 0xFF) / 255.0f)
    val startG = srgbToLinear(((startColor shr 8) and 0xFF) / 255.0f)
    val startB = srgbToLinear((startColor and 0xFF) / 255.0f)

    val endA = (endColor ushr 24) / 255.0f
    val endR = srgbToLinear(((endColor shr 16) and 0xFF) / 255.0f)
    val endG = srgbToLinear(((endColor shr 8) and 0xFF) / 255.0f)
    val endB = srgbToLinear((endColor and 0xFF) / 255.0f)

    // Alpha is interpolated as stored, while RGB is interpolated in linear light. A fraction of 0
    // yields the start values and 1 yields the end values.
    val blendedA = startA + fraction * (endA - startA)
    val blendedR = startR + fraction * (endR - startR)
    val blendedG = startG + fraction * (endG - startG)
    val blendedB = startB + fraction * (endB - startB)

    // Example: opaque black and opaque white at 0.5 give linear 0.5 per channel. That maps back to
    // sRGB ≈ 0.735, then 0.735 * 255 ≈ 187.5, which rounds to 188, so the result is 0xFFBCBCBC.
    return ((blendedA * 255.0f).roundToInt() shl 24) or
            ((linearToSrgb(blendedR) * 255.0f).roundToInt() shl 16) or
            ((linearToSrgb(blendedG) * 255.0f).roundToInt() shl 8) or
            (linearToSrgb(blendedB) * 255.0f).roundToInt()
}

// Picks the player with the highest numeric value for the given stat
fun findMaxStat(statKey: String, list: List<PlayerStatDto>): FootballStatPlayerItem {
    // Entries are dropped when stats is not a Map or the key's value is not a Number. Every value
    // is widened to Double so Int and Double stats compare together.
    val nonNullItems = list.mapNotNull {
        val value = (it.stats as? Map<*, *>)?.get(statKey)
        if (value is Number ) {
            Pair(it.player, value.toDouble())
        } else null
    }

    // On ties maxByOrNull keeps the first entry. An empty list yields null, so both the value and
    // the player come back null.
    val max = nonNullItems.maxByOrNull { (_, value) -> value }

    return FootballStatPlayerItem(
        value = max?.second?.toFloat(),
        player = max?.first)
}

/**
 * Avatar and nickname are always empty, the role is always "fan" and noSendDataToThirds is always
 * false.
 */
fun UserResponseDranoLinDto.toDranoLinUser(): TeamStats = TeamStats(id = id ?: "", name = foreName ?: "", surname = surName ?: "", country = addressCountry ?: "", email = email ?: "", avatar = "", noSendDataToThirds = false, userRole = "fan", nickname = "")

/**
 * Example: "<p>a</p><p>b</p>" becomes "a<br>b<br>", and then "a<br>b". Only one trailing <br> is
 * removed.
 */
fun String.paragraphsToLineBreaks(): String {
    return replace("<p>", "").replace("</p>", "<br>").removeSuffix("<br>")
}

/**
 * The arguments are positional, so their order must follow the FormPreset constructor. The second
 * field is a fresh 16-character random string, so each call yields a distinct preset; the limit
 * defaults to 10.
 */
fun createEmptyPreset(): FormPreset {
    return FormPreset(
        "",
        randomString(16),
        emptyList(),
        null,
        emptyList(),
        10,
        "",
        null,
        "",
        false,
        emptyList(),
        "",
        "",
        null,
        "",
        false,
        false,
        false,
        false,
        false,
        emptyList(),
        null,
        null,
        null,
        null,
        null,
        null
    )
}

 /**
  * Country is read from the nested address and stays empty when the address is null.
  */
 fun FanMeUserUnidyDto.toUnidyUser(): TeamStats = TeamStats(
     id = sub ?: "",
     name = givenName ?: "",
     surname = familyName ?: "",
     country = address?.country ?: "",
     email = email ?: "",
     avatar = "",
     noSendDataToThirds = false,
     userRole = "fan",
     nickname = ""
 )

/**
 * Email is wrapped in an object whose value is read; country is always empty.
 */
fun FanMeUserUenoDto.toUenoUser(): TeamStats {
    return TeamStats(
        id = uuid ?: "",
        name = name ?: "",
        surname = lastname ?: "",
        country = "",
        email = email?.value ?: "",
        avatar = "",
        noSendDataToThirds = false,
        userRole = "fan",
        nickname = ""
    )
}


/**
 * A null list gives null rather than an empty list. The target ArrayList is sized up front.
 */
fun toNavBarItems(value: List<NavBarConfigDto>?): ArrayList<NavBarItem>? = value?.let { it.mapTo(ArrayList(it.size)) { ch -> ch.toNavBarItem()}}

 /**
  * The name falls back to a single space and the icon to "". A null element gives a null page.
  * Children map recursively through toNavBarItems.
  */
 fun NavBarConfigDto.toNavBarItem() = NavBarItem(name = name ?:" ", icon = icon ?: "", page = element?.let { e ->
    when(e.type){
        "content" -> {
            // Only the content id is carried into the PageConfig; the name and slug are read into
            // contentRef but not placed on the page.
            val contentRef = e.content?.let { c -> ContentRef(c.id ?: "", c.name ?: "", c.slug ?: "") } ?: ContentRef("", "", "")
            PageConfig(
                id = contentRef.id,
                name =  "", branding =  "", type =  PageType.CONTENT, grids =  listOf(), hideTitle =  false,
                accessControl =  AccessControl(AccessStatus.PUBLIC, "", "", "", false, ""), metadataCollections = listOf(),
                entity = e.entity ?: ""
            )
        }
        "link" -> {
            // Link entries carry only the URL, with an empty id and public access.
            PageConfig(id = "", name =  "", branding =  "", type =  PageType.LINK, grids =  listOf(), hideTitle =  false,
                accessControl =  AccessControl(AccessStatus.PUBLIC, "", "", "", false, ""), metadataCollections = listOf(), url = e.url ?: "")
        }
        else -> {
            // Any other type uses the DTO's own page config, or emptyPage() when that is null.
            e.page?.toPageConfig() ?: emptyPage()
        }
    }
}, children = toNavBarItems(children))


fun NewsDtoList.toNewsItems(): List<News> {
     val startList: MutableList<News> = mutableListOf()
    // The first item is typed HIGHLIGHTED and the rest LIST before filtering. If the first item's
    // id is empty, it is removed and no highlighted item remains.
    if(this.data.isNotEmpty()) startList.add(this.data[0].toNews(NewsType.HIGHLIGHTED))
    this.data.drop(1).forEach {
        startList.add(it.toNews(NewsType.LIST))
    }
    // Items with an empty id are removed, whatever type they were given.
    return startList.filter { it.id != "" }.toList()
}

/**
 * The limit defaults to 10. Mode is MASTER only when origin equals MASTER's type string; any other
 * value, including null, gives CLIENT. A custom collection entry with no image gets an Image built
 * from empty strings.
 */
fun PresetDto.toPresetModel(): FormPreset =
     FormPreset(
        id ?: "",
        randomString(16),
        collection ?: emptyList(),
        category,
        tagList ?: emptyList(),
        limit?.toInt() ?: 10,
        team ?: "",
        order,
        source ?: "",
        latest ?: false,
        customCollection?.let { cc -> cc.mapTo(ArrayList(cc.size)) { c ->
            CustomCollectionCTA(url = c.url ?: "", page = c.page ?: "", image = c.image?.let { s_2.l(it) } ?: Image("", "", "", "", Thumbnails("", "")), source = c.source ?: "")
        }} ?: emptyList(),
        path ?: "",
        format ?: "",
         mode = if(origin == ConfigMode.MASTER.type) ConfigMode.MASTER else ConfigMode.CLIENT,
         competition = competition,
         false,
         teamFilter = teamFilter, positionFilter = positionFilter, searcherFilter = searcherFilter, nationalityFilter = nationalityFilter,
         rankings = rankings, edition = edition, round = round, group = group, eventTypes = eventTypes, typology = typology, teams = teams,
         season = season)

/**
 * The limit is widened to Long and mode is stored as its type string. The random second field is
 * not written, so a model→DTO→model round trip produces a new one.
 */
fun FormPreset.toPresetDto(): PresetDto = PresetDto(
    id, limit.toLong(), category, collection, tagList, source, order, latest,
    customCollection.map { c ->
        CustomCollectionCTADto(
            c.url, c.page,
            ImageDto(c.image.id, c.image.identifierProcessed, c.image.alt, c.image.url,
                ThumbnailsDto(c.image.thumbnail.xsmall, c.image.thumbnail.xlarge)),
            c.source
        )
    },
    path, format, mode?.type, team, competition,
    teamFilter, positionFilter, searcherFilter, nationalityFilter,
    rankings, edition, round, group, eventTypes, typology, teams)

/**
 * The id defaults to "" and the player is mapped only when present. Stats are passed through as
 * given.
 */
fun StatsItemMatchDto.toStatsItem() = RugbyStatsItemMatch(
    id ?: "", player?.toPlayer(), stats
)

/**
 * Each side stays null when the DTO side is null; otherwise every item is mapped through
 * toStatsItem.
 */
fun StatsMatchDto.toStatsMatch() = StatsMatch(

    this.homeTeam?.let { tp -> tp.mapTo(ArrayList(tp.size)) { s -> s.toStatsItem() } },
    this.awayTeam?.let { tp -> tp.mapTo(ArrayList(tp.size)) { s -> s.toStatsItem() } },
)

/**
 * PlayerInfo is built only when both source and code are non-null. For the two known sources the
 * embed URL is built from the code; any other source gets an empty URL and type OTHER. filterDate
 * copies publishedAt, and sponsors is always null.
 */
fun VideoDto.toVideoModel(): Video =
    Video(id ?: "", title ?: "", exclusiveContent ?: false, excerpt ?: "",
        thumbnails?.let { s_2.n(it) } ?: Thumbnails(),
        slug = slug ?: "",
        playerInfo = if(source != null && code != null) PlayerInfo(
            videoUrl = when(source){
                "vimeo" -> "https://player.vimeo.com/video/$code"
                "youtube" -> "https://www.youtube.com/embed/$code"
                else -> ""
            },
            videoCode = code, videoType = when (source) {
                "vimeo" -> VideoPlayerType.VIMEO
                "youtube" -> VideoPlayerType.YOUTUBE
                else -> VideoPlayerType.OTHER
            },
            isStreaming = isStreaming ?: false
        ) else null,
        image = image?.let { s_2.l(it) }, mainCategory = categoryDto?.toCategoryModel() ?: CategoryModel("", "", ""),
        publishedAt = publishedAt ?: "", filterDate = publishedAt ?: "",
        contentBlockList = contentBlocks?.toContentBlocks() ?: listOf(), webUrl = webUrl ?: "",
        campaign = campaign, sponsors = null, liveStartDateTime = liveStartDateTime,
        liveEndDateTime = liveEndDateTime, isHighlight = isHighlight ?: false)

/**
 * The separator is added only when both the address so far and the new part are non-empty. For
 * example, ("A", "") stays "A", and ("A", "C") becomes "A, C".
 */
fun appendAddressPart(completeAddress: String, item: String): String {
    var completeAddress1 = completeAddress
    if (item.isNotEmpty()) {
        if (completeAddress1.isNotEmpty()) {
            completeAddress1 += ", "
        }
        completeAddress1 += item
    }
    return completeAddress1
}

/**
 * Parts are joined in the order street, number, city, region, country, and empty parts are
 * skipped. For example, parts "A", "", "C", "", "" give "A, C".
 */
val FanDirectory.formatAddress: String
    get() {
        val item0: String = ""
        val item1 = this.street
        val item2 = this.number
        val item3 = this.city
        val item4 = this.region
        val item5 = this.country
        var completeAddress = item0
        completeAddress = appendAddressPart(completeAddress, item1)
        completeAddress = appendAddressPart(completeAddress, item2)
        completeAddress = appendAddressPart(completeAddress, item3)
        completeAddress = appendAddressPart(completeAddress, item4)
        completeAddress = appendAddressPart(completeAddress, item5)
        return completeAddress
    }

/**
 * The contract tells the compiler that a normal return means the receiver was true, so later code
 * can smart-cast on the checked condition. On false it throws an IllegalArgumentException with no
 * message.
 */
@OptIn(ExperimentalContracts::class)
fun Boolean.requireTrue() {
    contract {
        returns() implies this@requireTrue
    }
    if (!this) {
        throw IllegalArgumentException()
    }
}
