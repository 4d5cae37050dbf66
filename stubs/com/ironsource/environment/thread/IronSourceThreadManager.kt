// Stand-in for ironSource's thread manager helper (the SDK is not rebuilt): runs a task, then
// releases whoever waits for it.
package com.ironsource.environment.thread

import java.util.concurrent.CountDownLatch

object IronSourceThreadManager {
    fun b(task: Runnable, latch: CountDownLatch) {
        task.run()
        latch.countDown()
    }
}
