// Stand-in for Fast Android Networking's gson parser factory: answers to objects, objects to body parameters.
package com.androidnetworking.gsonparserfactory

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class GsonParserFactory {
    private val gson = Gson()

    fun <T> parse(body: String, type: Class<T>): T = gson.fromJson(body, type)

    fun getStringMap(any: Any): Map<String, String> =
        gson.fromJson(gson.toJson(any), object : TypeToken<Map<String, String>>() {}.type)
}
