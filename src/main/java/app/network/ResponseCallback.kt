package app.network

typealias ResponseCallback = network.ResponseCallback
typealias CallbackListener = network.ResponseListener
