/*
 * Parses a JSON object whose suggestion array lists past suggestions. Each has a title, an answer,
 * a date and an integer suggestion_type, and any missing key leaves its field null.
 */
package com.aldania.client.connection.responseModels

import com.google.gson.annotations.SerializedName

class SuggestionHistoryModel {
    @SerializedName("suggestion")
    val suggestion: List<Suggestion>? = null

    class Suggestion {
        @SerializedName("answer")
        val answer: String? = null

        @SerializedName("date")
        val date: String? = null

        @SerializedName("suggestion_type")
        val suggestionType: Int? = null

        @SerializedName("title")
        val title: String? = null
    }
}
