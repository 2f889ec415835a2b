/*
 * Argument error for an unpaired surrogate, its message built from the index and the length.
 */
package com.alteren;

public final class UnpairedSurrogateException extends IllegalArgumentException {
   public UnpairedSurrogateException(int index, int length) {
      super(DataClassHelper.joinIndexed("Unpaired surrogate at index ", index, length, " of "));
   }
}
