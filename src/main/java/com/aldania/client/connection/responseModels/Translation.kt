/*
 * Holds one TranslationModel reference, null until assigned, with no JSON key annotation.
 */
package com.aldania.client.connection.responseModels

import com.aldania.client.connection.TranslationModel

class Translation{
    var translationModel: TranslationModel?=null
}
