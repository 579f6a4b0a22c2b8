package com.app.timelesstoday.common.result

sealed interface Result {

    /**
     * Carries any payload type; the sealed interface itself is not generic.
     */
    data class Success<out T>(val data: T) : Result {
        override fun toString(): String = "Result.Success(data = $data)"
    }

    /**
     * The exception may be null when no cause is known.
     */
    data class Error(val exception: Throwable?) : Result {
        override fun toString(): String = "Result.Error(exception = $exception)"
    }

    object Loading : Result {
        override fun toString(): String = "Result.Loading"
    }
}
