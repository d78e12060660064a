package mapper

import app.mapper3.NewsMapper

/** Points as a table shows them: "12" for whole numbers, "12.5" otherwise. */
fun Float.formatPoints(): String = NewsMapper.formatNumber(this)
