package com.melmetix.engagementsdk.core.data.models

/** A number a user predicts for one option of a number-prediction widget. */
data class NumberPredictionVotes(
    val optionId: String,
    val number: Int
)
