package unnamed

// Binary search over the first entries.size values of lines; returns the match or the insertion point.
fun findSortedIndex(table: LineTable, line: Int): Int {
    val rvalue = line + 1

    val lines = table.lines
    var i = 0
    var j = table.entries.size - 1
    val index = run {
        while (i <= j) {
            val k = (i + j) ushr 1
            val current = lines[k]
            if (current < rvalue) {
                i = k + 1
            } else if (current > rvalue) {
                j = k - 1
            } else {
                return@run k
            }
        }
        -i - 1
    }
    // A miss yields -(insertion point) - 1, and inv() maps it back; for lines [2, 5, 9] and line
    // 5, the target 6 gives -3, then 2.
    return if (index < 0) index.inv() else index
}
