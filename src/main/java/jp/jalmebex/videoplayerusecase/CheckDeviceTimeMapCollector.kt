/*
 * Turns each Time into whether the device clock lies near it, and forwards that Boolean to the
 * wrapped collector.
 */
package jp.jalmebex.videoplayerusecase

import java.util.Calendar
import java.util.Date

import jp.jalmebex.java.DateFormat
import jp.jalmebex.java.toDate
import jp.jalmebex.model.util.Time

import kotlinx.coroutines.flow.FlowCollector

class CheckDeviceTimeMapCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Time> {
    // true when the device clock is within five minutes of the given time
    override suspend fun emit(value: Time) =
        collector.emit(value.t?.toDate(DateFormat.YYYYMMDDHHMMSS)?.let {
            val calendar = Calendar.getInstance()
            calendar.time = it
            calendar.add(Calendar.MINUTE, -5)
            val from = calendar.timeInMillis
            calendar.time = it
            calendar.add(Calendar.MINUTE, 5)
            val to = calendar.timeInMillis
            // Both ends are excluded: for 12:00:00, only clocks strictly between 11:55:00 and
            // 12:05:00 count.
            val range = (from + 1)..(to - 1)
            val nowMillis = Date().time
            range.contains(nowMillis)
        } ?: false)
}
