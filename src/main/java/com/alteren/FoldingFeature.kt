/*
 * Describes a fold or hinge in the window by its bounds, orientation and state. The bounds are
 * checked on construction, and instances compare by value.
 */
package com.alteren

class FoldingFeature(
    val bounds: WindowBounds,
    val orientation: Orientation,
    val state: FoldingFeatureState
) {
    val isTabletopPosture: Boolean
        get() = orientation == Orientation.HINGE ||
            (orientation == Orientation.HORIZONTAL && state == FoldingFeatureState.HALF_OPENED)

    init {
        // Only a rectangle with zero width and zero height is rejected; a zero width with a
        // nonzero height still passes.
        if (bounds.width == 0 && bounds.height == 0) {
            throw IllegalArgumentException("Bounds must be non zero")
        }
        // Throws only when both left and top are nonzero; for example, left 0 with top 400 passes.
        if (bounds.left != 0 && bounds.top != 0) {
            throw IllegalArgumentException("Bounding rectangle must start at the top or left window edge for folding features")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as FoldingFeature
        if (bounds != other.bounds) return false
        if (orientation != other.orientation) return false
        if (state != other.state) return false
        return true
    }

    override fun hashCode(): Int {
        var result = bounds.hashCode()
        result = 31 * result + orientation.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String =
        "${FoldingFeature::class.java.simpleName} { $bounds, type=$orientation, state=$state }"
}
