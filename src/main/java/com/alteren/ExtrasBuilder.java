package com.alteren;

/** The extras that IntentHolder pairs with its intent, starting empty. */
public final class ExtrasBuilder {
}
