package com.alteren

/**
 * The app's log: [forest] hands every line to each planted tree of [treeArray], a snapshot of
 * [trees] that is rebuilt under the lock of [trees].
 */
object AppLog {
    @JvmField
    val trees = ArrayList<LogTree>()

    @JvmField
    @Volatile
    var treeArray: Array<LogTree> = emptyArray()

    @JvmField
    val forest: LogTree = object : LogTree() {
        override fun log(priority: Int, tag: String?, message: String) {
            for (tree in treeArray) {
                tree.log(priority, tree.explicitTag.get() ?: tag, message)
            }
        }
    }

    fun log(message: String) = forest.debug(message)
}
