package com.alteren

import java.util.concurrent.Executor

/** Runs a layout listener at once on the thread that reports the update. */
class ListenerExecutor : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
