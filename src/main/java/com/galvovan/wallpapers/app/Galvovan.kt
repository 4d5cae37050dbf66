package com.galvovan.wallpapers.app

import android.app.Application
import com.androidnetworking.AndroidNetworking

class Galvovan : Application() {
    override fun onCreate() {
        super.onCreate()
        AndroidNetworking.initialize(applicationContext)
    }
}
