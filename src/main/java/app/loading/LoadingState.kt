package app.loading

/** The indicator's [color] and whether it spins ([isLoading]). */
data class LoadingState(val color: Int = 0, val isLoading: Boolean = false)
