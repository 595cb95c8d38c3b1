// Replacement for the Google Drive REST server: the Drive v3 calls the app makes, kept in memory,
// served on the loopback address for the real Drive client (root URL setting "drive.rootUrl").
package localdrive

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.zip.GZIPInputStream

class LocalDriveServer {

    class DriveFile(val id: String, var name: String, val mimeType: String, val parents: List<String>, var content: ByteArray)

    private val files = linkedMapOf<String, DriveFile>()
    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /**
     * Starts serving and returns the root URL to hand to Drive.Builder.setRootUrl.
     */
    fun start(): String {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                // Any failure, such as an unsupported query, becomes a 400 carrying the message,
                // where Drive answers with more specific codes.
                respond(exchange, 400, error(e.message ?: e.toString()))
            } finally {
                exchange.close()
            }
        }
        server.start()
        return "http://${server.address.address.hostAddress}:${server.address.port}/"
    }

    fun stop() = server.stop(0)

    /**
     * Every stored file and folder, for checks from outside the app.
     */
    fun files(): List<DriveFile> = synchronized(files) { files.values.toList() }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath
        val params = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
        val method = exchange.requestHeaders.getFirst("X-HTTP-Method-Override") ?: exchange.requestMethod
        // The Drive client gzips what it sends.
        val body = exchange.requestBody.let {
            if (exchange.requestHeaders.getFirst("Content-Encoding") == "gzip") GZIPInputStream(it) else it
        }.readBytes()
        val id = path.substringAfter("/files/", "").ifEmpty { null }
        synchronized(files) {
            when {
                path.endsWith("/drive/v3/files") && method == "GET" -> {
                    val matching = files.values.filter { matches(it, params["q"].orEmpty()) }
                    respond(exchange, 200, JsonObject().apply {
                        addProperty("kind", "drive#fileList")
                        // All matches come back in one list with no nextPageToken, and the fields
                        // parameter is ignored.
                        add("files", gson.toJsonTree(matching.map { metadata(it) }))
                    })
                }
                path.endsWith("/drive/v3/files") && method == "POST" -> {
                    val (metadata, content) = parts(exchange, body)
                    val file = DriveFile(
                        UUID.randomUUID().toString(),
                        metadata.get("name")?.asString ?: "Untitled",
                        metadata.get("mimeType")?.asString ?: if (content == null) "application/octet-stream" else "text/plain",
                        metadata.getAsJsonArray("parents")?.map { it.asString } ?: listOf(APP_DATA_FOLDER),
                        content ?: ByteArray(0)
                    )
                    files[file.id] = file
                    respond(exchange, 200, metadata(file))
                }
                id == null || files[id] == null -> respond(exchange, 404, error("File not found: $id"))
                method == "GET" && params["alt"] == "media" -> {
                    val content = files.getValue(id).content
                    exchange.sendResponseHeaders(200, if (content.isEmpty()) -1 else content.size.toLong())
                    exchange.responseBody.write(content)
                }
                method == "GET" -> respond(exchange, 200, metadata(files.getValue(id)))
                method == "PATCH" -> {
                    val (metadata, content) = parts(exchange, body)
                    val file = files.getValue(id)
                    // Only the name and the content change; addParents, removeParents and other
                    // metadata are ignored, unlike Drive.
                    metadata.get("name")?.let { file.name = it.asString }
                    content?.let { file.content = it }
                    respond(exchange, 200, metadata(file))
                }
                method == "DELETE" -> {
                    files.remove(id)
                    exchange.sendResponseHeaders(204, -1)
                }
                else -> respond(exchange, 405, error("Unsupported: $method $path"))
            }
        }
    }

    /**
     * The metadata and the media of a JSON body, or of a multipart/related upload.
     */
    private fun parts(exchange: HttpExchange, body: ByteArray): Pair<JsonObject, ByteArray?> {
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        if (!type.startsWith("multipart/related")) {
            val text = String(body, Charsets.UTF_8)
            return Pair(if (text.isBlank()) JsonObject() else gson.fromJson(text, JsonObject::class.java), null)
        }
        val boundary = "--" + type.substringAfter("boundary=").trim('"')
        val sections = String(body, Charsets.ISO_8859_1).split(boundary)
            .filter { it.contains("\r\n\r\n") }
            .map { it.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1) }
        val metadata = gson.fromJson(String(sections[0], Charsets.UTF_8), JsonObject::class.java) ?: JsonObject()
        return Pair(metadata, sections.getOrNull(1))
    }

    /**
     * The query forms Drive takes that the app sends: name contains / name = / mimeType = /
     * 'id' in parents, joined by and.
     */
    private fun matches(file: DriveFile, query: String): Boolean {
        // Only these clause forms are understood; anything else, including or and not, makes the
        // request fail, while Drive accepts them.
        var rest = query.trim()
        while (rest.isNotEmpty()) {
            val match = CLAUSE.find(rest)?.takeIf { it.range.first == 0 }
                ?: throw IllegalArgumentException("Invalid query: $query")
            val value = (match.groups[3] ?: match.groups[4])!!.value.replace(Regex("\\\\(.)"), "$1")
            val ok = when {
                match.groups[4] != null -> value in file.parents
                match.groups[1]!!.value == "mimeType" -> file.mimeType == value
                // Matches any substring of the name, while Drive's name contains matches by prefix
                // only.
                match.groups[2]!!.value == "contains" -> file.name.contains(value)
                else -> file.name == value
            }
            if (!ok) return false
            rest = rest.substring(match.range.last + 1)
        }
        return true
    }

    private fun metadata(file: DriveFile) = JsonObject().apply {
        addProperty("kind", "drive#file")
        addProperty("id", file.id)
        addProperty("name", file.name)
        addProperty("mimeType", file.mimeType)
        add("parents", gson.toJsonTree(file.parents))
    }

    private fun error(message: String) = JsonObject().apply {
        add("error", JsonObject().apply { addProperty("message", message) })
    }

    private fun respond(exchange: HttpExchange, code: Int, json: JsonObject) {
        val bytes = gson.toJson(json).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    companion object {
        const val APP_DATA_FOLDER = "appDataFolder"
        private const val QUOTED = "'((?:[^'\\\\]|\\\\.)*)'"
        private val CLAUSE = Regex("\\s*(?:(name|mimeType)\\s*(=|contains)\\s*$QUOTED|$QUOTED\\s+in\\s+parents)\\s*(?:and\\b|$)")
    }
}
