package com.melmetix.serialization

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** The SDK's JSON reader and writer: the back end names fields in snake_case. */
val gson: Gson = GsonBuilder()
    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
    .create()

fun Any.toJsonString(): String = gson.toJson(this)
