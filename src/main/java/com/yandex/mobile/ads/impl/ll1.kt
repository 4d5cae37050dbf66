/*
 * Makes a timer view visible and then, when the hy1 provider finds a view in it, passes that view
 * with the elapsed and total milliseconds to nx1.a.
 */
package com.yandex.mobile.ads.impl

import android.view.View

class ll1 @JvmOverloads constructor(
    timerViewProvider: iy1,
    textDelayViewController: nx1 = nx1()
) {

    private val a: hy1 = timerViewProvider
    private val b: nx1 = textDelayViewController

    fun a(timerView: View, passedTime: Long, timerTotalDurationMs: Long) {
        timerView.visibility = View.VISIBLE
        a.a(timerView)?.let {
            nx1.a(it, passedTime, timerTotalDurationMs)
        }
    }
}
