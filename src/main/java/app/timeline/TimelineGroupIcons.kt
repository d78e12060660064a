package app.timeline

import androidx.compose.runtime.Composable

// The section headers groupIcon hands out: one per timeline group, each drawing its TimelineLambda.
val penaltyShootoutLambda: @Composable () -> Unit = { TimelineLambda1() }
val goalsLambda: @Composable () -> Unit = { TimelineLambda2() }
val cardsLambda: @Composable () -> Unit = { TimelineLambda3() }
val substitutionLambda: @Composable () -> Unit = { TimelineLambda4() }
val firstHalfLambda: @Composable () -> Unit = { TimelineLambda5() }
val secondHalfLambda: @Composable () -> Unit = { TimelineLambda6() }
val postMatchLambda: @Composable () -> Unit = { TimelineLambda7() }
val otherPeriodLambda: @Composable () -> Unit = { TimelineLambda8() }
