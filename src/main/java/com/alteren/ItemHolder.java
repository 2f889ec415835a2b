package com.alteren;

/**
 * The holder that a ViewHolderBinder binds for an adapter position; it declares no members.
 */
public interface ItemHolder {
}
