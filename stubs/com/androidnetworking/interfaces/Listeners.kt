// Stand-in for Fast Android Networking's listener interfaces.
package com.androidnetworking.interfaces

import com.androidnetworking.error.ANError
import org.json.JSONObject

interface ParsedRequestListener<in T> {
    fun onResponse(response: T)
    fun onError(anError: ANError)
}

interface StringRequestListener {
    fun onResponse(response: String)
    fun onError(anError: ANError)
}

interface JSONObjectRequestListener {
    fun onResponse(response: JSONObject)
    fun onError(anError: ANError)
}
