package unnamed

import java.security.Provider

/** Gets a JCA engine of one kind by algorithm name, from [provider] or from any provider when null. */
interface EngineFactory {
    fun getInstance(algorithmName: String?, provider: Provider?): Any
}
