package com.melmetix.engagementsdk.publicapis

/** The answer of a call that returns no data. */
class MelmeTixEmptyResponse
