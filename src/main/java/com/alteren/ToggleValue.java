package com.alteren;

/**
 * CancellationCause carrying a boolean, tagged with ToggleMarker; it adds nothing else.
 */
public final class ToggleValue extends CancellationCause implements ToggleMarker {

    public ToggleValue(boolean z) {
        super(z);
    }
}
