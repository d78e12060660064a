/*
 * Holds one player's full profile: identity texts, gender, nationalities, image, squads, preferred
 * foot, optional social links and stats, which are typed as StatsCompetition under the TopStat
 * alias. Only secondNationality, weight, height, the URLs and playerMaster may be null; the lists
 * may be empty.
 */
package playerdetail

import app.content.model.Image
import app.football.squad.Player
import stats.model.StatsCompetition as TopStat

data class DetailPlayer(
    val gender: Gender,
    val nationality: Nationality,
    val secondNationality: Nationality?,
    val squads: List<Player>,
    val id: String,
    val name: String,
    val nickname: String,
    val description: String,
    val slug: String,
    val career: String,
    val debut: String,
    val birthDate: String,
    val birthPlace: String,
    val image: Image,
    val weight: Float?,
    val height: Float?,
    val preferredFoot: PreferredFoot,
    val facebookUrl: String?,
    val instagramUrl: String?,
    val twitterUrl: String?,
    val websiteUrl: String?,
    val storeUrl: String?,
    val international: Boolean,
    val community: Boolean,
    val stats: List<TopStat>,
    val wscTags: List<String>,
    val layout: String,
    val playerMaster: String?
)
