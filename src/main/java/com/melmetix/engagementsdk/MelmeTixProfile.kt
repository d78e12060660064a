package com.melmetix.engagementsdk

/** The signed-in user of the engagement back end. */
data class MelmeTixProfile(
    val id: String = "",
    val accessToken: String = "",
    val nickname: String = "",
    val profilePic: String? = null,
    val customData: String? = null,
    val blockProfileUrl: String = "",
    val blockedProfileIdsUrl: String = "",
    val blockProfileListTemplate: String = ""
)
