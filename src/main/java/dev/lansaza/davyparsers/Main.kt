/*
 * Runs two sample player URLs through the parser set: one shared OkHttp client backs all the
 * parsers, each URL is parsed by the parser matched to it against the same origin page, and the
 * results are printed before the client is shut down.
 */
package dev.lansaza.davyparsers

import okhttp3.OkHttpClient

const val iframe1 = "https://kodikplayer.com/season/121049/73d8edd18899093765153f5920b9b504/720p?translations=false&only_episode=true&only_season=true&episode=1"
const val iframe2 = "https://alloha.yani.tv/?token_movie=73aca14d85a6c75ed0b100d551ead8&translation=215&season=3&episode=1&token=YOUR_ALLOHA_TOKEN&hidden=translation,season,episode"
const val origin = "https://old.yummyani.me/catalog/item/mushoku-tensei-iii-isekai-ittara-honki-dasu"

suspend fun main() {
    val client = OkHttpClient.Builder().build()
    val parsers = Parser.getAllParsers(client)

    try {
        // If no parser claims the URL, the safe call yields null and "null" is printed.
        val result1 = Parser.getParserForUrl(iframe1, parsers)?.parse(iframe1, origin)

        val result2 = Parser.getParserForUrl(iframe2, parsers)?.parse(iframe2, origin)

        println("Result 1: $result1")
        println("Result 2: $result2")
    } finally {
        // Release OkHttp resources so the JVM can exit, also when a parse throws
        client.dispatcher.executorService.shutdown()
        client.connectionPool.evictAll()
    }
}
