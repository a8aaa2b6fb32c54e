package app.fontscale

/** Converts text sizes between sp and dp under a non-linear font scale. */
interface FontScaleMapper {
    fun convertSpToDp(sp: Float): Float

    fun convertDpToSp(dp: Float): Float
}
