package source

class LoadData(val dataType: Int, val trackType: Int)

interface SourceEventListener {
    fun onLoadData(windowIndex: Int, periodId: PeriodId?, data: LoadData)
}
