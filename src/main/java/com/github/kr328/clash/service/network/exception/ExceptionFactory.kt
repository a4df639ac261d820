/*
 * Turns any thrown Throwable into an ApiException, choosing an error code by exception type.
 * Network failures, HTTP errors, JSON or parse errors and everything else each get one of four
 * category codes. For HTTP errors, the error body is parsed with Gson as a BaseResponse to recover
 * the server message, field errors and code. A ServerException passes its own values through
 * unchanged.
 */
package com.github.kr328.clash.service.network.exception

import com.github.kr328.clash.service.network.NetworkStateInterceptor
import com.github.kr328.clash.service.network.model.BaseResponse
import com.github.kr328.clash.service.network.model.ErrorField
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import retrofit2.HttpException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException

object ExceptionFactory {
    //未知错误
    val UNKNOWN = 1000
    //解析错误
    val PARSE_ERROR = 1001
    //网络错误
    val NETWORK_ERROR = 1002
    //协议出错
    val HTTP_ERROR = 1003

    /**
     * Represents an error the server reported; create copies its numeric code, code string,
     * message and field errors directly into the ApiException.
     */
    class ServerException(
        val code: Int,
        val codeString: String,
        val msg: String,
        val errorField: List<ErrorField>? = null) : RuntimeException()

    @Throws(IOException::class)
    fun create(throwable: Throwable): ApiException {
        return when (throwable) {
            is ConnectException,
            is NetworkStateInterceptor.UnknownNetworkException,
            is SocketTimeoutException,
            is UnknownHostException -> {
                ApiException(throwable,
                        NETWORK_ERROR,
                        "网络连接错误")
            }
            is HttpException -> {
                val errorBody = throwable.response()?.errorBody()
                // If the response or its error body is absent, bodyContent is null and the message
                // stays null.
                val bodyContent = errorBody?.string()

                var msg = bodyContent
                var errorFields: List<ErrorField>? = null
                val code = try {
                    // A null or empty body makes fromJson return null, so the elvis throw reaches
                    // the catch. There, as with malformed JSON, code becomes an empty string while
                    // msg keeps the raw body text.
                    val baseResponse: BaseResponse = Gson().fromJson(bodyContent, BaseResponse::class.java)
                            ?: throw JsonSyntaxException("Empty error body")
                    msg = baseResponse.message
                    errorFields = baseResponse.errorFields

                    baseResponse.code.toString()
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    ""
                }
                ApiException(throwable, HTTP_ERROR, msg, errorFields, code)
            }
            is JsonParseException
            , is JsonSyntaxException
            , is JsonIOException
            , is JSONException
            , is ParseException -> {
                ApiException(throwable, PARSE_ERROR, "Json 解析错误")
            }
            is ServerException -> {
                ApiException(throwable, throwable.code, throwable.msg, throwable.errorField, throwable.codeString)
            }
            else -> {
                ApiException(throwable, UNKNOWN, "未知错误")
            }
        }
    }


}
