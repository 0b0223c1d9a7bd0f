/*
 * Starts a JDK HttpServer on a free loopback port. It answers 200 with TmdbRoutes' body, or 404
 * with {} when there is none, and sets the property only once the server is listening.
 */
package apistub

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/** Serves TmdbRoutes on a free loopback port and points tmdb.api.url at it; stop() when done. */
fun startTmdbServer(): HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
    createContext("/") { exchange ->
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
        }
        val body = TmdbRoutes.answer(exchange.requestURI.path, query)
        val bytes = (body ?: "{}").toByteArray()
        exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
    start()
    System.setProperty("tmdb.api.url", "http://127.0.0.1:${address.port}/")
}
