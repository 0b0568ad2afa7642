package unnamed

import retrofit2.Converter

/**
 * The built-in converters' place at the head of the converter list. Retrofit adds its own built-in
 * converters first, so this factory converts nothing itself.
 */
class DefaultConverterFactory(val kind: Int) : Converter.Factory()
