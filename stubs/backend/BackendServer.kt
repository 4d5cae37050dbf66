// Stand-in for the app's backend (backend.example, api.wallpapers.example, wallpaper-api.example, images.example):
// a small HTTP server over data.json and images/ beside it. Likes, view counts and profiles live in memory.
package backend

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder

class BackendServer private constructor(private val dir: File) {
    class Cat(val id: Int, val name: String, val description: String, val type: String, val isCollection: Boolean,
              val isPremium: Boolean, val premium_code: String, val color: String, val created_at: Int)
    class Wall(val id: Int, val category_id: Int, val name: String, val color: String, val isPremium: Boolean,
               val created_at: Int, var views: Int)
    private class Data(val categories: List<Cat>, val wallpapers: List<Wall>)

    private val gson = Gson()
    private val data = gson.fromJson(File(dir, "data.json").readText(), Data::class.java)
    private val likes = HashMap<String, LinkedHashSet<Int>>()
    private val profiles = LinkedHashMap<String, MutableMap<String, Any>>()

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        val params = parse(ex.requestURI.rawQuery) + parse(ex.requestBody.readBytes().decodeToString())
        val base = "http://" + ex.requestHeaders.getFirst("Host")
        val seg = path.split("/")
        val answer: Any? = when {
            path.startsWith("/images/") -> File(dir, "images/" + seg.last()).takeIf { it.isFile }?.readBytes()
            path == "/api/wallpapers" -> page(ex, params, order(params, data.wallpapers.filter { w ->
                val c = category(w)
                params["category_id"].let { it == null || it == "-1" || it == "${w.category_id}" } &&
                    params["type"].let { it == null || it == c.type } &&
                    params["isCollection"].let { it == null || (it == "1") == c.isCollection } &&
                    params["isPremium"].let { it == null || (it == "1") == w.isPremium }
            }).map { json(it, base) })
            path == "/api/categories" -> {
                val upgraded = profiles.values.any { "${it["id"]}" == params["profile_id"] && it["isUpgraded"] == true }
                page(ex, params, data.categories.filter { c ->
                    params["type"].let { it == null || it == c.type } &&
                        params["isCollection"].let { it == null || (it == "1") == c.isCollection }
                }.map { c ->
                    val walls = data.wallpapers.filter { it.category_id == c.id }
                    mapOf("id" to c.id, "name" to c.name, "description" to c.description, "thumbnail" to "$base/images/${c.color}.png",
                        "type" to c.type, "isCollection" to c.isCollection, "isPremium" to c.isPremium, "premium_code" to c.premium_code,
                        "wallpapers_count" to walls.size, "isPurchased" to (c.isPremium && upgraded),
                        "wallpapers" to walls.take(3).map { json(it, base) }, "updated_at" to c.created_at, "created_at" to c.created_at)
                })
            }
            // Text matches a wallpaper's or its category's name; "#rrggbb" matches its colour.
            path == "/api/search" -> {
                val q = params["search"].orEmpty().lowercase()
                page(ex, params, order(params, data.wallpapers.filter {
                    if (q.startsWith("#")) "#" + it.color == q else q in it.name.lowercase() || q in category(it).name.lowercase()
                }).map { json(it, base) })
            }
            path == "/api/isliked" -> "${params["wallpaper_id"]?.toIntOrNull() in liked(params["user_id"])}"
            // The like toggle: answers the new state, "true" or "false".
            path == "/api/like" -> params["wallpaper_id"]?.toIntOrNull()?.let { id ->
                liked(params["user_id"]).let { if (!it.remove(id)) it.add(id); "${id in it}" }
            }
            path.startsWith("/api/myfavorites/") -> liked(seg.last()).reversed().let { ids ->
                page(ex, params, ids.mapNotNull { id -> data.wallpapers.find { it.id == id } }.map { json(it, base) })
            }
            path.startsWith("/api/wallpaper_update_column/") && params["column"] == "views" ->
                data.wallpapers.find { "${it.id}" == seg.last() }?.let { it.views++; mapOf("id" to it.id, "views" to it.views) }
            path == "/api/profile" && params["userId"] != null -> {
                val p = profiles.getOrPut(params["userId"]!!) { mutableMapOf("id" to profiles.size + 1, "isUpgraded" to false) }
                for (key in listOf("userId", "name", "email", "photoUrl")) params[key]?.let { p[key] = it }
                params["isUpgraded"]?.let { p["isUpgraded"] = it.toBoolean() }
                p
            }
            else -> null
        }
        val bytes = when (answer) {
            null -> "{\"message\":\"Not Found\"}".toByteArray()
            is ByteArray -> answer
            is String -> answer.toByteArray()
            else -> gson.toJson(answer).toByteArray()
        }
        ex.responseHeaders.add("Content-Type", if (answer is ByteArray) "image/png" else if (answer is String) "text/plain" else "application/json")
        ex.sendResponseHeaders(if (answer == null) 404 else 200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun category(w: Wall) = data.categories.first { it.id == w.category_id }

    private fun liked(userId: String?) = likes.getOrPut(userId ?: "0") { LinkedHashSet() }

    private fun order(params: Map<String, String?>, walls: List<Wall>) = when (params["order_by"]) {
        "views" -> walls.sortedByDescending { it.views }
        "random" -> walls.shuffled()
        else -> walls.sortedByDescending { it.created_at }
    }

    private fun json(w: Wall, base: String): Map<String, Any> {
        val image = "$base/images/${w.color}.png"
        return mapOf("id" to w.id, "category_id" to w.category_id, "image" to image,
            "thumbnail" to "$base/images/thumb/${w.color}.png", "background" to "$base/images/bg/${w.color}.png",
            "isPremium" to w.isPremium, "views" to w.views)
    }

    // A Laravel-style page: per_page items (default 10) from page "page"; next_page_url repeats the query.
    private fun page(ex: HttpExchange, params: Map<String, String?>, items: List<Any>): Map<String, Any?> {
        val perPage = params["per_page"]?.toIntOrNull() ?: 10
        val page = params["page"]?.toIntOrNull() ?: 1
        val from = (page - 1) * perPage
        val next = if (from + perPage >= items.size) null else "http://" + ex.requestHeaders.getFirst("Host") + ex.requestURI.path + "?" +
            (params - "page" + ("page" to "${page + 1}")).entries.joinToString("&") { (k, v) ->
                if (v == null) k else k + "=" + URLEncoder.encode(v, "UTF-8")
            }
        val data = items.drop(from).take(perPage)
        // Only data, from and next_page_url are returned; a Laravel paginator also returns
        // current_page, per_page, to, total and the other page links.
        return mapOf("data" to data, "from" to (if (data.isEmpty()) null else from + 1), "next_page_url" to next)
    }

    // A name without "=" keeps a null value, as a bare query parameter.
    private fun parse(text: String?) = text.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
        val (k, v) = (it.split("=", limit = 2) + listOf(null)).take(2)
        URLDecoder.decode(k, "UTF-8") to v?.let { URLDecoder.decode(it, "UTF-8") }
    }

    companion object {
        // Starts the server on the port (0 for a free one), over the data in system property galvovan.backend.dir.
        @JvmStatic
        fun start(port: Int): HttpServer {
            val backend = BackendServer(File(System.getProperty("galvovan.backend.dir", "stubs/backend")))
            return HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
                createContext("/") { ex -> ex.use { backend.handle(it) } }
                start()
            }
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 8080)
            println("Backend stand-in on http://127.0.0.1:${server.address.port}")
        }
    }
}
