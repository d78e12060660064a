// Stands in for the engagement SDK's emoji slider widget model (com.melmetix, not served here).
package com.melmetix.engagementsdk.widget.model

class ImageSliderEntity
