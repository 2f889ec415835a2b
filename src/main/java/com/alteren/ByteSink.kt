package com.alteren

/** Receives the encoded byte chunks of an engine.io binary payload. */
fun interface ByteSink {
    fun write(bytes: ByteArray)
}

/** Joins byte arrays, in order, into one. */
object ByteArrays {
    @JvmStatic
    fun concat(vararg arrays: ByteArray): ByteArray {
        val joined = ByteArray(arrays.sumOf { it.size })
        var offset = 0
        for (array in arrays) {
            System.arraycopy(array, 0, joined, offset, array.size)
            offset += array.size
        }
        return joined
    }
}
