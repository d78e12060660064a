package com.melmetix.engagementsdk.chat.data.remote

/** Which page of a list to load. */
enum class MelmeTixPagination { FIRST, NEXT, PREVIOUS }
