package app.util2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Adds entry to registry when the owner reaches state, and takes it out again on the event that
 * Lifecycle.Event.downFrom(state) returns or on ON_DESTROY.
 */
class LifecycleStateObserver(val registry: LifecycleRegister, val state: Lifecycle.State, val observer: RegisterEntry):
LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val lifecycle: LifecycleRegister = registry
        val init: Lifecycle.State = state
        var targetEvent: Lifecycle.Event? = null
        val ordinal: Int = init.ordinal

        // Ordinals 2, 3 and 4 are CREATED, STARTED and RESUMED. Any other state leaves targetEvent
        // null, and since event is never null, the first branch then never matches.
        if (ordinal == 2) {
            targetEvent = Lifecycle.Event.ON_CREATE
        }
        else if (ordinal == 3) {
            targetEvent = Lifecycle.Event.ON_START
        }
        else if (ordinal == 4) {
            targetEvent = Lifecycle.Event.ON_RESUME
        }

        val onTeardown: Runnable = lifecycle.onChange
        val lifecycles = lifecycle.entries
        val `object`: RegisterEntry = observer

        // Adding and the downFrom removal both run onChange. ON_DESTROY goes through removeEntry and
        // does not run onChange here.
        if (event == targetEvent) {
            lifecycles.add(`object`)
            onTeardown.run()
        }
        else if (event == Lifecycle.Event.ON_DESTROY) {
            lifecycle.removeEntry(`object`)
        }
        else if (event == Lifecycle.Event.downFrom(init)) {
            lifecycles.remove(`object`)
            onTeardown.run()
        }
    }

}
