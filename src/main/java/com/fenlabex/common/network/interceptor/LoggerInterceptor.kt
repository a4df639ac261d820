/*
 * intercept takes an id, logs the outgoing request, then proceeds down the chain and logs the
 * response or the exception, so each call yields a request block followed by a response block or
 * an exception line. isPrint turns all of it off; isPrintPacket decides whether bodies, the two
 * sensitive request headers and the URL host and query appear. Response bodies are buffered in the
 * shared source, not consumed, so the response returned to the caller stays readable.
 */
package com.fenlabex.common.network.interceptor

import java.io.EOFException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.zip.GZIPInputStream

import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.internal.http.promisesBody

import okio.Buffer

/**
 * Logs each request and its response as one text block apiece through logResultFunc, both tagged
 * with the same id "pid-n". Open so that the clash service's own LoggerInterceptor can stay a thin
 * subclass of this one.
 */
open class LoggerInterceptor(
    private val pid: Int = 0,
    private val logResultFunc: (String) -> Unit
) : Interceptor {
    /**
     * Fallback when a body's content type names no charset.
     */
    private val utf8: Charset = Charset.forName("UTF-8")

    //        是否打印日志
    var isPrint = true
    //        是否打印body及敏感请求头
    // The setter's JVM name moves aside so the call form setPrintPacket(Boolean) below can exist.
    @set:JvmName("setPrintPacketValue")
    var isPrintPacket = true

    /**
     * The call form the app's clients use: false leaves out bodies, the Authorization and
     * device-identifier headers, and the host and query of each URL.
     */
    fun setPrintPacket(printPacket: Boolean) {
        isPrintPacket = printPacket
    }

    /**
     * Starts at 0 for each instance, so the first call logs as "pid-0".
     */
    private val mTag = AtomicLong()


    override fun intercept(chain: Interceptor.Chain): Response {
        // When off, no id is taken and the chain runs untouched.
        if (!isPrint) {
            return chain.proceed(chain.request())
        }
        // With pid 7 and a counter at 3 the id is "7-3". The atomic counter keeps ids unique among
        // concurrent calls on this instance.
        val logId = "$pid-${mTag.getAndIncrement()}"
        request(chain, logId)
        return response(chain, logId)
    }

    private fun request(chain: Interceptor.Chain, logId: String) {
        val request = chain.request()
        val connection = chain.connection()
        // An application interceptor sees no connection, so the log then shows HTTP/1.1 whatever
        // protocol was used.
        val protocol = connection?.protocol() ?: Protocol.HTTP_1_1
        val requestBody = request.body
        val sb = StringBuilder()
            .append("Request[$logId, ${request.method}] ${get(request.url)} $protocol").append('\n')

        val headers = request.headers
        for (i in 0 until headers.size) {
            val name = headers.name(i)
            // With packet printing off, these two headers are left out. The names are compared
            // exactly, so other letter cases still print.
            if (isPrintPacket || (name != "Authorization" && name != "device-identifier")) {
                sb.append("$name: ${headers.value(i)}").append('\n')
            }
        }
        if (isPrintPacket && requestBody != null) {
            val buffer = Buffer()
            // The body is copied into a local buffer for logging. The request sent by
            // chain.proceed is unchanged.
            requestBody.writeTo(buffer)
            val charset = requestBody.contentType()?.charset() ?: utf8
            // The request's own headers decide whether getBody treats the bytes as gzip.
            sb.append(getBody(buffer, requestBody.contentType(), headers, charset)).append('\n')
        }
        sb.append("Request[$logId] END").append('\n')
        logResultFunc(sb.toString())
    }

    private fun response(chain: Interceptor.Chain, logId: String): Response {
        // Timing starts before proceed, so tookMs covers the network and every later interceptor.
        val startNs = System.nanoTime()
        val request = chain.request()
        val response: Response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            // Only the exception's toString is logged, not its stack trace.
            logResultFunc("Response[$logId, Exception] ${get(request.url)}\n$e")
            // The failure is only logged, then rethrown so the caller sees the same exception.
            throw e
        }
        val responseBody = response.body
        // Taken once proceed returns, before the body is read, so the time spent downloading the
        // body is not counted.
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        val sb = StringBuffer()
        sb.append("Response[$logId, ${response.code}] ${get(request.url)} (${tookMs} ms)")
            .append('\n')
        val headers = response.headers
        val headCount = headers.size
        // Response headers are printed in full, whatever isPrintPacket is; only request headers
        // are filtered.
        for (i in 0 until headCount) {
            sb.append(headers.name(i) + ": " + headers.value(i)).append('\n')
        }
        if (isPrintPacket) {
            // A body is printed only when bodyEncoded returns false; otherwise a placeholder line
            // is written.
            if (!bodyEncoded(headers)) {
                // promisesBody is false for HEAD and for 204 and 304 replies without a length, so
                // nothing is buffered then.
                if (responseBody != null && response.promisesBody()) {
                    val source = responseBody.source()
                    // This loads the whole body into the source's buffer without consuming it.
                    // getBody reads clones or copies, so the caller can still read the full body.
                    source.request(Long.MAX_VALUE) // Buffer the entire body.
                    val buffer = source.buffer
                    // charset(utf8) already falls back to UTF-8; the elvis is a second default.
                    val charset = responseBody.contentType()?.charset(utf8) ?: utf8
                    sb.append(getBody(buffer, responseBody.contentType(), headers, charset))
                        .append('\n')
                }
            } else {
                sb.append("encoded body omitted").append('\n')
            }
        }
        sb.append("Response[$logId] END").append('\n')
        logResultFunc(sb.toString())
        return response
    }


    private fun get(url: HttpUrl): String {
        // With packet printing off, only the encoded path is shown, so host and query are dropped.
        return if (isPrintPacket) url.toString() else url.encodedPath
    }


    private fun getBody(
        buffer: Buffer,
        contentType: MediaType?,
        headers: Headers,
        charset: Charset
    ): String {
        // Only text/plain and application/json are decoded; every other type is reported by size.
        return if (isText(contentType)) {
            // The header lookup ignores case, but the value must be exactly "gzip"; other
            // encodings go to the plain-text check on the raw bytes.
            val encoding = headers["content-encoding"]
            if (encoding == "gzip") {
                // A clone is decompressed so the original buffer keeps its bytes. The whole
                // uncompressed body is held in memory.
                val gzipInputStream = GZIPInputStream(buffer.clone().inputStream())
                val uncompressedBuffer = Buffer()
                val buf = ByteArray(1024)
                var read: Int
                do {
                    // Reads 1024-byte chunks until the stream reports -1 at its end.
                    read = gzipInputStream.read(buf)
                    if (read != -1) uncompressedBuffer.write(buf, 0, read)
                } while (read != -1)
                // readByteArray drains uncompressedBuffer; only this local copy is consumed.
                String(uncompressedBuffer.readByteArray(), charset)
            } else {
                if (isPlaintext(buffer)) {
                    // Cloned so the caller's buffer keeps every byte for the real reader.
                    buffer.clone().readString(charset)
                } else {
                    "${buffer.size}-byte body omitted"
                }
            }
        } else {
            "body:${buffer.size}-byte body omitted"
        }
    }


    /**
     * Returns true if the body in question probably contains human readable text. Uses a small sample
     * of code points to detect unicode control characters commonly used in binary file signatures.
     */
    private fun isPlaintext(buffer: Buffer): Boolean {
        return try {
            val prefix = Buffer()
            // At most 64 bytes and 16 code points are sampled. An empty buffer counts as plain
            // text.
            val byteCount = if (buffer.size < 64) buffer.size else 64
            buffer.copyTo(prefix, 0, byteCount)
            for (i in 0..15) {
                if (prefix.exhausted()) {
                    break
                }
                // Reads one code point; malformed bytes come back as the replacement character,
                // which is not a control character.
                val codePoint = prefix.readUtf8CodePoint()
                // Example: a body starting with a NUL byte fails here, while tab, newline and
                // carriage return pass as whitespace.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(
                        codePoint
                    )
                ) {
                    return false
                }
            }
            true
        } catch (e: EOFException) {
            // Reached when the sample ends inside a multi-byte character, as a truncated body can;
            // such a body counts as not text.
            false
        }
    }

    /**
     * Returns true if the Content-Encoding header is present and equals "identity".
     */
    private fun bodyEncoded(headers: Headers): Boolean {
        val contentEncoding = headers["Content-Encoding"]
        // Unlike the gzip check, this one ignores case, so "IDENTITY" matches too.
        return contentEncoding != null && contentEncoding.equals("identity", ignoreCase = true)
    }

    /**
     * Returns true if the media type is text/plain or application/json.
     */
    private fun isText(mediaType: MediaType?): Boolean {
        // A missing content type counts as not text.
        return if (mediaType == null) {
            false
        } else "${mediaType.type}/${mediaType.subtype}".let {
            // Parameters are dropped, so "application/json; charset=utf-8" counts, but "text/html"
            // or "application/problem+json" do not.
            it == "text/plain" || it == "application/json"
        }
    }

}
