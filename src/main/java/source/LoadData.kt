package source

class LoadData

interface SourceEventListener {
    fun onLoadData(windowIndex: Int, periodId: PeriodId?, data: LoadData)
}
