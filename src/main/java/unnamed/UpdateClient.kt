package unnamed

import com.google.android.gms.tasks.Task

/** Fetches settings and keeps the current ones in [store]. */
interface UpdateClient {
    val store: Store
    val settings: Settings

    fun refresh(): Task<*>

    interface Store {
        fun write(key: String?, value: StoredValue?): Task<*>
    }

    interface Settings {
        val current: Any?
    }

    companion object {
        @JvmStatic
        fun refresh(client: UpdateClient): Task<*> = client.refresh()
    }
}
