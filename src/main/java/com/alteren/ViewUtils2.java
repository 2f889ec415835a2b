/*
 * Declares no members; everything it does comes from its superclass pB.
 */
package com.alteren;

public final class ViewUtils2 extends pB {
}
