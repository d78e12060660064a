/*
 * Captures DismissAllReports as a runtime type for Gson deserialization.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.comment.models.DismissAllReports

internal class DismissAllReportsType : TypeToken<DismissAllReports>()
