package com.alteren

class SuspendTripleAdapter {
    suspend fun collectTransformed(
        collector: ValueCollector,
        args: Array<Any?>,
        transformer: ValueTransformer,
    ) {
        // args needs at least three entries; extra entries are ignored.
        collector.emit(
            transformer.apply(
                args[0],
                args[1],
                args[2],
            )
        )
    }

    suspend fun collectTransformed(
        collector: ValueCollector,
        args: Array<Any?>,
        transformer: SuspendPairTransformer,
    ) {
        // Only the first two entries of args are used.
        val result = transformer.transform(args[0], args[1])
        collector.emit(result)
    }
}
