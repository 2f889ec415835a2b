/*
 * AtomicReference subclass that also carries a plain, non-atomic public value field.
 */
package com.alteren;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceHolder extends AtomicReference {

    public Object value;
}
