package unnamed

/**
 * For a preference value case at place [CommonHelpers.ordinalOf], the branch that reads it: 1
 * boolean, 2 float, 3 double, 4 int, 5 long, 6 string, 7 string set.
 */
object ValueCaseMapping {
    @JvmField
    val caseTable: IntArray = intArrayOf(1, 2, 4, 5, 6, 7, 3)
}
