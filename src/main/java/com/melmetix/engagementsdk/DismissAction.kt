package com.melmetix.engagementsdk

/** Why a widget was closed. */
enum class DismissAction { TIMEOUT, SWIPE, TAP_X }
