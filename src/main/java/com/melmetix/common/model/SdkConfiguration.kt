package com.melmetix.common.model

/** The application's settings and URL templates, as the back end serves them. */
data class SdkConfiguration(
    val clientId: String = "",
    val pubNubKey: String? = null,
    val name: String? = null,
    val profileUrl: String = "",
    val programDetailUrlTemplate: String = "",
    val commentReportDetailUrlTemplate: String = "",
    val commentBoardDetailUrlTemplate: String = "",
    val commentBoardsUrl: String = "",
    val commentBoardBanUrlTemplate: String = "",
    val commentDetailUrlTemplate: String = "",
    val commentReportUrl: String = "",
    val reactionSpacesUrl: String = "",
    val reactionSpaceDetailUrlTemplate: String = "",
    val widgetDetailUrlTemplate: String = ""
)
