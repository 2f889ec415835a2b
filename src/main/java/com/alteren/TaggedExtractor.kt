package com.alteren

/**
 * Which value a Firebase platform-info (library version) component reads from the app's context:
 * 17 the target SDK, 18 the minimum SDK, 19 the device form factor, any other kind the installer.
 */
class TaggedExtractor(@JvmField val kind: Int)
