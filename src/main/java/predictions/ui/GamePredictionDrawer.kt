/*
 * Renders a drawer in which the user enters a home and an away score for one match prediction and
 * then sends it. The two scores live in remembered int states. They change only through the score
 * counters' plus and minus callbacks, and their values are read when the send button is clicked. A
 * sponsor state starts as null and is handed, together with the prediction and the view model, to
 * FormQuestions inside a coroutine started once on the view model's scope. The sponsor block
 * appears only while that state holds a value, and sending or opening the legal terms is passed to
 * callbacks supplied by the caller.
 */
package predictions.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.weldaria.maker.common.R
import com.weldaria.maker.repositories.remote.dto.predictions.PredictDto
import app.ui.components.ActionButton
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.content.buildUnderlinedString
import kotlinx.coroutines.launch
import predictions.Prediction
import score.ScoreCounter
import app.content.model.Sponsor
import app.football.squad.NameFormat
import app.theme.AppTheme
import app.theme.LocalSpacings

/**
 * The index takes no part in the layout and is only handed back unchanged as the third argument of
 * onSendPrediction when the send button is clicked.
 */
@Composable
fun GamePredictionDrawer(
    prediction: Prediction,
    index: Int,
    onLegalBasesClick: (String) -> Unit,
    onSendPrediction: (String, PredictDto, Int) -> Unit,
    viewModel: DrawerState
) {
    // Both scores start at 0. Because remember is used, they survive recomposition but start again
    // from 0 whenever the drawer leaves composition and comes back.
    val homeScore = remember { mutableIntStateOf(0) }
    val awayScore = remember { mutableIntStateOf(0) }
    // While this stays null, neither the sponsor label nor the sponsor image further down is
    // composed.
    val sponsor: MutableState<Sponsor?> = remember { mutableStateOf(null) }

    // The Unit key makes the effect run once each time the drawer enters composition, not on every
    // recomposition. The coroutine is launched on viewModelScope rather than on the effect's own
    // scope, so it follows the view model's lifetime and is not cancelled when the drawer leaves
    // composition.
    LaunchedEffect(Unit) {
        viewModel.viewModelScope.launch {
            FormQuestions(sponsor, prediction, viewModel)
        }
    }

    Column(
        modifier = Modifier
            .padding(
                horizontal = AppTheme.spacings.size40,
                vertical = AppTheme.spacings.size70
            )
            .fillMaxWidth()
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.predictions_title_view_before_submit_the_data),
            color = Color(androidx.compose.runtime.snapshots.a_2.a(currentComposer, 0).toULong()),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title
        )
        // Only whether a subtitle is present is checked here; the text shown is the fixed subtitle
        // resource string.
        if (prediction.subtitle != null) {
            Text(
                modifier = Modifier
                    .padding(top = AppTheme.spacings.size30),
                text = stringResource(id = R.string.predictions_subtitle_view_before_submit_the_data),
                color = Color(androidx.compose.runtime.snapshots.a_2.a(currentComposer, 0).toULong()),
                style = AppTheme.typography.subtitle
            )
        }
        // Each of the two team columns has weight 1f, so they share equally the width left once
        // the two unweighted score counters are measured. Home and away names therefore get the
        // same space whatever their length.
        Row(
            modifier = Modifier
                .padding(top = AppTheme.spacings.size90),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Column(
                modifier = Modifier
                    .padding(AppTheme.spacings.size40)
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // If the game or the home team is missing, an empty URL is passed to ShieldImage.
                val teamShieldUrl = prediction.game?.homeTeam?.shield ?: ""
                ShieldImage(teamShieldUrl)
                // Team name falls back from the regular to the short and then the long format
                Text(
                    modifier = Modifier
                        .padding(top = AppTheme.spacings.size30),
                    text = prediction.game?.homeTeam?.formatName(NameFormat.REGULAR)
                        ?: prediction.game?.homeTeam?.formatName(NameFormat.SHORT)
                        ?: prediction.game?.homeTeam?.formatName(NameFormat.LONG)
                        ?: "",
                    color = Color(androidx.compose.runtime.snapshots.a_2.a(currentComposer, 0).toULong()),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body
                )
            }
            // Scores are kept within 0..9
            ScoreCounter(
                onPlus = {
                    if (homeScore.intValue < 9) {
                        // Raises the score only while it is below 9. From 8 a tap gives 9; from 9
                        // a further tap changes nothing.
                        homeScore.intValue++
                    }
                },
                onMinus = {
                    if (homeScore.intValue > 0) {
                        // Lowers the score only while it is above 0, so a tap at 0 leaves it at 0
                        // and the score never goes negative.
                        homeScore.intValue--
                    }
                },
                score = homeScore
            )
            // The away counter follows the same bounds with its own state. The two scores move
            // independently, so results such as 3-0 and 0-3 can both be entered.
            ScoreCounter(
                onPlus = {
                    if (awayScore.intValue < 9) {
                        awayScore.intValue++
                    }
                },
                onMinus = {
                    if (awayScore.intValue > 0) {
                        awayScore.intValue--
                    }
                },
                score = awayScore
            )

            Column(
                modifier = Modifier
                    .padding(AppTheme.spacings.size40)
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Uses the same empty-URL fallback as the home column, here through awayTeam.
                val teamShieldUrl = prediction.game?.awayTeam?.shield ?: ""
                ShieldImage(teamShieldUrl)
                Text(
                    modifier = Modifier
                        .padding(top = AppTheme.spacings.size30),
                    text = prediction.game?.awayTeam?.formatName(NameFormat.REGULAR)
                        ?: prediction.game?.awayTeam?.formatName(NameFormat.SHORT)
                        ?: prediction.game?.awayTeam?.formatName(NameFormat.LONG)
                        ?: "",
                    color = Color(androidx.compose.runtime.snapshots.a_2.a(currentComposer, 0).toULong()),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body
                )
            }
        }
        Spacer(
            modifier = Modifier
                .height(AppTheme.spacings.size60)
        )
        // The block runs only for a non-null sponsor. Inside it, it is that Sponsor, and a missing
        // image gives an empty URL for the loader.
        sponsor.value?.let {
            Text(
                modifier = Modifier
                    .padding(top = AppTheme.spacings.size40)
                    .padding(bottom = 8.dp),
                text = stringResource(id = R.string.predictions_sponsors_label_title),
                color = Color(androidx.compose.runtime.snapshots.a_2.a(currentComposer, 0).toULong()),
                style = AppTheme.typography.subtitle
            )

            // The sponsor image is at most 112 dp wide and 40 dp high, and ContentScale.Fit scales
            // it to fit inside that box without cropping.
            ImageLoader.loadGifImage(
                modifier = Modifier
                    .height(40.dp)
                    .widthIn(max = 112.dp),
                url = it.image?.url ?: "",
                contentScale = ContentScale.Fit
            )
        }
        // The PredictDto is built inside the click lambda, so it carries the score values current
        // at the moment of the click rather than those at composition. For example, pressing plus
        // twice on the home counter and once on the away counter, then clicking, sends 2 and 1.
        ActionButton(
            onClick = { onSendPrediction(prediction.id, PredictDto("", homeScore.intValue, awayScore.intValue), index) },
            modifier = Modifier
                .padding(AppTheme.spacings.size40)
                .height(48.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(AppTheme.shapes.corners.radius),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(androidx.compose.foundation.b_2.a(currentComposer, 0).toULong()),
                contentColor = Color(androidx.compose.foundation.c_2.a(currentComposer, 0).toULong())
            ),
            content = {
                Text(
                    text = stringResource(id = R.string.predictions_send_button),
                    style = AppTheme.typography.button
                )
            }
        )
        // This if has no braces, so it covers only the Row that follows. An empty
        // termsAndConditions hides the whole legal row, including the underlined link text.
        if (prediction.termsAndConditions.isNotEmpty())
            // The whole row, both captions included, is one click target, and it reports the
            // prediction id to onLegalBasesClick.
            Row(
                modifier = Modifier.clickable { onLegalBasesClick(prediction.id) },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    stringResource(id = R.string.predictions_subtext_legal_conditions),
                    color = AppTheme.colors.text().caption(),
                    style = AppTheme.typography.caption
                )
                // The small start padding separates the underlined text from the plain caption
                // before it.
                Text(
                    modifier = Modifier.padding(start = 2.dp),
                    text = buildUnderlinedString(
                        string = R.string.predictions_text_legal_conditions,
                        context = LocalContext.current
                    ),
                    color = AppTheme.colors.text().caption(),
                    style = AppTheme.typography.caption
                )
            }
    }
}

/**
 * Draws a team shield inside a fixed 56 dp square. The padding comes after the size, so the image
 * content gets 56 dp minus the spacing on each side, and aspectRatio(1f) keeps that area square.
 * The image is fitted and centred, and the player placeholder chosen by theme is passed to the
 * loader.
 */
@Composable
fun ShieldImage(data: String) {
    ImageLoader.loadGifImage(
        url = data,
        modifier = Modifier
            .width(56.dp)
            .height(56.dp)
            .padding(LocalSpacings.current.size10)
            .aspectRatio(1f),
        contentScale = ContentScale.Fit,
        alignment = Alignment.Center,
        placeholder = PlaceholderUtils.getPlaceholderPlayerByTheme()
    )
}
