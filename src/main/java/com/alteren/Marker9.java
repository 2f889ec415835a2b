/*
 * Declares no methods, so implementing it only marks a type.
 */
package com.alteren;

public interface Marker9 {
}
