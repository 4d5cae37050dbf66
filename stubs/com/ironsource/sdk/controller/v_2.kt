// Stand-in for ironSource's web controller internals (the SDK is not rebuilt).
package com.ironsource.sdk.controller

class v_2 {
    class r_2 {
        companion object {
            fun a(handler: r_2, message: String) {}
        }
    }

    companion object {
        fun i(controller: v_2, script: String) {}
    }
}
