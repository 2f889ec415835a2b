package com.alteren;

/** A waiting registration on a RegistrationOwner, which DisposeOnCancelHandler is cancelled with. */
public interface Registration {
}
