package core.lce

import java.io.IOException

/**
 * The state of a load the screens render: loading, loaded with [data], or failed with [error].
 */
class Response<out T> private constructor(val status: Int, val data: T?, val error: Throwable?) {

    val isLoading: Boolean get() = status == LOADING

    val isSuccess: Boolean get() = status == SUCCESS

    val isError: Boolean get() = status == ERROR

    /** A failure to reach the server at all, as opposed to a bad answer from it. */
    val isNetworkError: Boolean get() = error is IOException

    companion object {
        const val LOADING = 0
        const val SUCCESS = 1
        const val ERROR = 2

        @JvmStatic
        fun <T> loading(): Response<T> = Response(LOADING, null, null)

        @JvmStatic
        fun <T> success(data: T): Response<T> = Response(SUCCESS, data, null)

        @JvmStatic
        fun <T> error(error: Throwable): Response<T> = Response(ERROR, null, error)
    }
}
