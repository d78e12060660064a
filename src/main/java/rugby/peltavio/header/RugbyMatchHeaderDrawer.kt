/*
 * Composes the rugby match header in two forms: a tappable card, and the match centre's header
 * with a back arrow and scorers. Both draw the teams through TeamsAndScore, which reads the period
 * name to choose the kick-off text, the final score or the live score and clock. HeaderTeam draws
 * each side's logo and name. Every colour comes from headerColor: the detail-match colour when one
 * is set, otherwise the current content colour. Private helpers build the score, competition,
 * kick-off and scorer strings.
 */
package rugby.peltavio.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.async.Async
import app.config.Config as AppConfig
import app.content.IconResourceUtils
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.mapper3.NewsMapper
import app.mapping3.DateUtils
import app.mapping3.formatClockTime
import app.repository.AppError
import app.theme.AppTheme
import app.theme.colors.DetailMatchColorsKey
import com.weldaria.maker.common.R
import rugby.RugbyEventsData
import rugby.RugbyEventsMatch
import rugby.RugbyMatch
import rugby.RugbyTeamMatch

/**
 * The rugby match header: both teams around the score (or the kick-off date before the game),
 * the venue, and the scorers. Its status is the period name ("PreMatch", a live period,
 * "PostMatch"), as the header loaders read it.
 */
object RugbyMatchHeaderDrawer {

    /**
     * The competition line, score, clock, final label and kick-off text are all drawn through this
     * wrapper.
     */
    @Composable
    fun renderTextTemplate(
        text: String,
        textStyle: TextStyle,
        modifier: Modifier = Modifier,
        color: Color,
        textAlign: TextAlign? = null,
    ) {
        Text(text = text, modifier = modifier, style = textStyle, color = color, textAlign = textAlign)
    }

    /** Score and running clock of a game in play, e.g. "12 - 7" over "2H 54'". */
    @Composable
    fun drawLiveMatchHeader(match: RugbyMatch) {
        val color = headerColor()
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            renderTextTemplate(scoreText(match), AppTheme.typography.title40, color = color)
            // Empty or missing parts are dropped. With only a game time of 54 the clock reads
            // "54'", and with neither part it is an empty string.
            val clock = listOfNotNull(
                match.period?.shortName?.takeIf { it.isNotEmpty() },
                match.gameTime?.let { "$it'" },
            ).joinToString(" ")
            renderTextTemplate(clock, AppTheme.typography.text10bUppercase, color = color, textAlign = TextAlign.Center)
        }
    }

    /**
     * The header as a card (the hero's form): a tap anywhere opens the match, the venue opens the
     * stadium, and with tooltips the info mark opens the more-info overlay. [action], when given,
     * runs from a tap on the competition line.
     */
    @Composable
    fun showMatchHeader(
        match: RugbyMatch,
        action: (() -> Unit)?,
        config: AppConfig,
        modifier: Modifier = Modifier,
        hasShadow: Boolean = true,
        showAbbreviation: Boolean = false,
        hasToolTips: Boolean = false,
        showMoreInfoOverlay: () -> Unit,
        onVenueClicked: (String) -> Unit,
        onTicketClicked: (String, String) -> Unit,
        onMatchClick: (RugbyMatch) -> Unit,
    ) {
        val color = headerColor()
        // The shadow comes before clickable and padding, so it wraps the whole card. The
        // competition line (when action is set) and the info mark have their own clickables, which
        // take those taps instead of the card.
        Column(
            modifier = modifier
                .then(if (hasShadow) Modifier.shadow(4.dp) else Modifier)
                .clickable { onMatchClick(match) }
                .padding(AppTheme.spacing.small),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Without action the line has no handler of its own, so a tap on it opens the
                // match like the rest of the card.
                renderTextTemplate(
                    text = competitionLine(match),
                    textStyle = AppTheme.typography.text20bUppercase,
                    modifier = if (action != null) Modifier.clickable { action() } else Modifier,
                    color = color,
                )
                if (hasToolTips) {
                    renderTextTemplate(
                        text = " ⓘ",
                        textStyle = AppTheme.typography.text20bUppercase,
                        modifier = Modifier.clickable { showMoreInfoOverlay() },
                        color = color,
                    )
                }
            }
            // Passing null for onTeamClick leaves the team columns without their own tap target
            // inside the card.
            TeamsAndScore(match, showAbbreviation, color, onTeamClick = null)
            ShowVenue(match.venue.name, match.venue.id, onVenueClicked)
        }
    }
}

/**
 * The match centre's header: a back arrow, then (with [showMiddleContent]) the teams around the
 * score, the venue and each side's scorers. A team tap reports the team and the competition.
 * The match carries no ticketing, so [onTicketingVisibleChange] is never called here; the events
 * in [matchResult] are drawn by the tabs below, not by the header.
 */
@Composable
fun showMatchHeader(
    rugbyMatch: RugbyMatch,
    config: AppConfig,
    showMiddleContent: Boolean = true,
    onBack: () -> Unit,
    onStadiumClick: (String?) -> Unit,
    onTeamClick: (String, String) -> Unit,
    onTicketingVisibleChange: ((Boolean) -> Unit)? = null,
    matchResult: Async<AppError, RugbyEventsMatch>? = null,
) {
    val color = headerColor()
    Column(
        modifier = Modifier.fillMaxWidth().padding(bottom = AppTheme.spacing.large),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.small)) {
            // The arrow is looked up by name in the theme's icon style. Its tint prefers the
            // detail colours' iconColor and falls back to the header colour.
            Icon(
                painter = painterResource(IconResourceUtils.getIconResourceId("arrow_left", AppTheme.resources().iconStyle)),
                contentDescription = stringResource(R.string.back),
                modifier = Modifier.size(24.dp).clickable { onBack() },
                tint = DetailMatchColorsKey.localDetailMatchColors.current.iconColor ?: color,
            )
        }
        // When this is false, only the back-arrow row is drawn.
        if (showMiddleContent) {
            RugbyMatchHeaderDrawer.renderTextTemplate(
                competitionLine(rugbyMatch), AppTheme.typography.text20bUppercase, color = color
            )
            // The competition id is empty when the match has no competition. HeaderTeam makes a
            // team tappable only when it exists and is clickable.
            TeamsAndScore(rugbyMatch, showAbbreviation = false, color = color) { team ->
                onTeamClick(team.id, rugbyMatch.competition?.id.orEmpty())
            }
            ShowVenue(rugbyMatch.venue.name, rugbyMatch.venue.id, onStadiumClick)
            // Each side's scorers, as the match lists them.
            val home = rugbyMatch.homeScorers.orEmpty()
            // Null scorer lists become empty. An empty side still keeps its half of the row,
            // because both columns have weight 1.
            val away = rugbyMatch.awayScorers.orEmpty()
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.spacing.large)) {
                Column(modifier = Modifier.weight(1f)) {
                    // Home scorers use Text with its default start alignment, so they sit to the
                    // left under the home team.
                    home.forEach {
                        Text(
                            text = scorerText(it),
                            style = AppTheme.typography.text20bUppercase,
                            color = color,
                        )
                    }
                }
                Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.End) {
                    away.forEach { ScorerAway(Modifier, scorerText(it)) }
                }
            }
        }
    }
}

/** One scorer line of the away side, right-aligned under the away team. */
@Composable
fun ScorerAway(modifier: Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier,
        style = AppTheme.typography.text20bUppercase,
        color = headerColor(),
        textAlign = TextAlign.End,
    )
}

/**
 * This falls back to LocalContentColor when the detail-match colours define no colour.
 */
@Composable
private fun headerColor(): Color =
    DetailMatchColorsKey.localDetailMatchColors.current.color ?: LocalContentColor.current

@Composable
private fun TeamsAndScore(
    match: RugbyMatch,
    showAbbreviation: Boolean,
    color: Color,
    onTeamClick: ((RugbyTeamMatch) -> Unit)?,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = AppTheme.spacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HeaderTeam(match.homeTeam, showAbbreviation, color, onTeamClick, Modifier.weight(1f))
        // Weights of 1 : 0.8 : 1 split a 280dp row into 100dp, 80dp and 100dp.
        Column(modifier = Modifier.weight(0.8f), horizontalAlignment = Alignment.CenterHorizontally) {
            val status = match.period?.name.orEmpty()
            when {
                // Pre-match is checked first, and an empty status (no period) also counts as
                // pre-match. Any status that is neither pre-match nor post-match is treated as
                // live.
                NewsMapper.isPreMatch(status) || status.isEmpty() -> {
                    RugbyMatchHeaderDrawer.renderTextTemplate(
                        kickOffText(match), AppTheme.typography.text10bUppercase, color = color, textAlign = TextAlign.Center
                    )
                }
                NewsMapper.isPostMatch(status) -> {
                    // A finished game shows the final score over the final_match label.
                    RugbyMatchHeaderDrawer.renderTextTemplate(scoreText(match), AppTheme.typography.title40, color = color)
                    RugbyMatchHeaderDrawer.renderTextTemplate(
                        stringResource(R.string.final_match), AppTheme.typography.text10bUppercase, color = color
                    )
                }
                else -> RugbyMatchHeaderDrawer.drawLiveMatchHeader(match)
            }
        }
        HeaderTeam(match.awayTeam, showAbbreviation, color, onTeamClick, Modifier.weight(1f))
    }
}

@Composable
private fun HeaderTeam(
    team: RugbyTeamMatch?,
    showAbbreviation: Boolean,
    color: Color,
    onTeamClick: ((RugbyTeamMatch) -> Unit)?,
    modifier: Modifier,
) {
    // The column becomes clickable only when the team exists, a handler is given and
    // team.isClickable is true.
    Column(
        modifier = modifier.then(
            if (team != null && onTeamClick != null && team.isClickable) Modifier.clickable { onTeamClick(team) } else Modifier
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A missing team passes an empty URL. The theme's shield is given as the placeholder.
        ImageLoader.loadGifImage(
            url = team?.getLogoUrl().orEmpty(),
            modifier = Modifier.size(56.dp),
            contentScale = ContentScale.Fit,
            placeholder = PlaceholderUtils.getPlaceholderShieldByTheme(),
        )
        // With showAbbreviation, an empty shortName falls back to the preferred nickname. Names
        // are capped at two lines and ellipsized.
        val name = when {
            team == null -> stringResource(R.string.to_be_determined)
            showAbbreviation -> team.shortName.ifEmpty { team.getPreferredNickname() }
            else -> team.getPreferredNickname()
        }
        Text(
            text = name,
            color = color,
            style = AppTheme.typography.text10bUppercase,
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * A missing score prints as 0, e.g. a home score of 12 with no away score gives "12 - 0".
 */
private fun scoreText(match: RugbyMatch): String = "${match.homeScore ?: 0} - ${match.awayScore ?: 0}"

/**
 * Null or empty parts are dropped, e.g. "League" and "GW5" give "League · GW5", only "GW5" gives
 * "GW5", and neither part gives "".
 */
private fun competitionLine(match: RugbyMatch): String =
    listOfNotNull(match.competition?.name, match.gameweek?.shortName)
        .filter { it.isNotEmpty() }
        .joinToString(" · ")

/** The long date and, when the game's time is an ISO date-time, its local kick-off time. */
private fun kickOffText(match: RugbyMatch): String {
    // Without a date, the raw time is returned on its own, even when it is empty.
    if (match.date.isEmpty()) return match.time
    // When parseDate can't read the time, the raw time is used instead unless it is empty. For
    // example, a time of "15:00" gives the long date followed by "15:00".
    val clock = DateUtils.parseDate(match.time)?.let { formatClockTime(it) }
    return listOfNotNull(DateUtils.formatLongDate(match.date), clock ?: match.time.takeIf { it.isNotEmpty() })
        .joinToString(" ")
}

private fun scorerText(event: RugbyEventsData): String {
    val player = event.relatedPlayer
    // The name is empty when there is no player or the nickname is null, giving a line like "
    // 23'". The player's name is used only when the nickname is an empty string.
    val name = player?.nickname?.ifEmpty { player.name } ?: ""
    return "$name ${event.minute}'"
}
