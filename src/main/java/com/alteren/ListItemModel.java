package com.alteren;

/**
 * Interface that extends ItemModel and declares no members of its own.
 */
public interface ListItemModel extends ItemModel {
}
