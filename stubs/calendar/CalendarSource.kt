// Stand-in for a renamed date value: its instant, shown in the source's time zone.
package calendar

import java.util.TimeZone

class CalendarSource(@JvmField val millis: Long) {
    companion object {
        @JvmField
        var zone: TimeZone = TimeZone.getTimeZone("UTC")
    }
}
