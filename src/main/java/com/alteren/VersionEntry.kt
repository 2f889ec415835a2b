package com.alteren

/**
 * One library name and version that a Firebase platform-info component reports (the library's
 * own LibraryVersion can only be made inside its package).
 */
class VersionEntry(@JvmField val libraryName: String, @JvmField val version: String)
