/*
 * Value object holding a payload, a required priority and optional product data. equals and
 * hashCode compare all three fields, and toString reports code and event context as null.
 */
package com.alteren;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.ProductData;

public final class TransportEvent {
    public final Object payload;
    public final Priority priority;
    public final ProductData productData;

    /**
     * Only priority is checked here. equals, hashCode and toString call into payload, so they need
     * it to be non-null.
     */
    public TransportEvent(Object obj, Priority priority, ProductData productData) {
        this.payload = obj;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
        this.productData = productData;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TransportEvent) {
            TransportEvent transportEvent = (TransportEvent) obj;
            transportEvent.getClass();
            if (this.payload.equals(transportEvent.payload) && this.priority.equals(transportEvent.priority)) {
                ProductData otherData = transportEvent.productData;
                ProductData ownData = this.productData;
                // Product data that is null on both sides counts as equal.
                if (ownData != null ? ownData.equals(otherData) : otherData == null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Each field is XORed into the running value and then multiplied by 1000003, with int
        // overflow wrapping. Null product data contributes 0, which matches equals treating two
        // nulls as equal.
        int hashCode = ((((1000003 * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode()) * 1000003;
        ProductData productData = this.productData;
        return (hashCode ^ (productData == null ? 0 : productData.hashCode())) * 1000003;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Event{code=null, payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + ", eventContext=null}";
    }
}
