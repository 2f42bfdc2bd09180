package playlist

import source.PeriodId

class Playlist(private val periodIds: List<PeriodId>) {
    fun getPeriodIds(): List<PeriodId> = periodIds
}
