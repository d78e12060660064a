// Stands in for the engagement SDK's alert widget model (com.melmetix, not served here): the link it
// leads to, if any.
package com.melmetix.engagementsdk.widget.model

class Alert(val linkUrl: String? = null)
