package app.callbacks

typealias SearchResultCallback = network.ResponseListener
