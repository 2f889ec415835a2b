package com.alteren

// The kotlin and kotlinx types, and the app's coroutine helpers (AppUtils), that ActivityLaunchLambda
// names under other names.
typealias TaskScope = kotlinx.coroutines.CoroutineScope
typealias BinaryFunction = Function2<Any?, Any?, Any?>
typealias CoroutineSupport = AppUtils
