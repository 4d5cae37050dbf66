package api

typealias ResponseCallback = network.ResponseCallback
typealias ResponseListener = network.ResponseListener
