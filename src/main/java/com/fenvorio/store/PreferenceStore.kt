package store

import androidx.work.Data
import androidx.work.InputMerger
import androidx.work.OverwritingInputMerger
import java.util.concurrent.ConcurrentHashMap

/** The outputs of the chain's previous step, by key: what the running worker was handed. */
object PreferenceStore {
    private val values = ConcurrentHashMap<String, String>()

    fun get(key: String): String? = values[key]

    fun replace(data: Data) {
        values.clear()
        for ((key, value) in data.keyValueMap) if (value is String) values[key] = value
    }
}

/** The InputMerger of the chain (see AnalyticsStarter): merges the previous step's outputs and keeps them in PreferenceStore. */
class PreferenceStoreMerger : InputMerger() {
    override fun merge(inputs: List<Data>): Data = OverwritingInputMerger().merge(inputs).also { PreferenceStore.replace(it) }
}
