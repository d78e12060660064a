package com.melmetix.engagementsdk.widget.viewModel

/** The stages a widget goes through on screen. */
enum class WidgetStates { READY, INTERACTING, RESULTS, FINISHED }
