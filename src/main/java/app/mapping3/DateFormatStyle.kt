package app.mapping3

/**
 * The date layouts the app shows; formatTemplate holds the pattern of each per language.
 */
enum class DateFormatStyle {
    SHORT_DAY_MONTH,
    FULL_DAY_MONTH_YEAR,
    SLASHED_SHORT_DATE,
    SLASHED_FULL_DATE,
    FULL_DATE,
    MONTH_YEAR
}
