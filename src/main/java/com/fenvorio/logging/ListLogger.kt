package logging

object ListLogger {
    fun log(list: List<String>) {
        println("FSDK session ids: $list")
    }
}
