package com.melmetix.comment

/** How comments the back end marks as profane are shown: hidden, or with a custom text. */
enum class ProfaneComment { FILTERED, CUSTOM, UNFILTERED }
