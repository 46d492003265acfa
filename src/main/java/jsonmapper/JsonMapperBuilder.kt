package jsonmapper

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** The SDK's JSON mapper: field names as declared (camelCase) or snake_case, optionally indented. */
class JsonMapperBuilder {
    var isCamelCase = true
    var prettyPrint = false

    fun build(): Gson {
        val builder = GsonBuilder().disableHtmlEscaping()
        if (!isCamelCase) builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        if (prettyPrint) builder.setPrettyPrinting()
        return builder.create()
    }
}
