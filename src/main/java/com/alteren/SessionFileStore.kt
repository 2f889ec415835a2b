package com.alteren

import java.io.File

/** Keeps each session's files in a folder of its own under [root]. */
class SessionFileStore(val root: File) {
    /** The file of the given name in the folder of session [id], made when missing. */
    fun fileFor(id: String, name: String): File {
        val folder = File(root, id)
        folder.mkdirs()
        return File(folder, name)
    }
}
