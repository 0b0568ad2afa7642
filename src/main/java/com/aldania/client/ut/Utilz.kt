package com.aldania.client.ut

import com.google.gson.annotations.SerializedName

/** Shapes of the server's error answers. */
class Utilz {

    /** An error answer that carries data beside its message. */
    class CustomError {
        @SerializedName("data")
        val data: Any? = null
    }

    /** A validation error: data maps each field to its messages, for example {"phone_number": ["..."]}. */
    class ValidationError {
        @SerializedName("data")
        val errors: Map<String, List<String>>? = null
    }
}
