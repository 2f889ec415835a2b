package com.alteren;

/** The model of a list item, which ListItemModel narrows; it declares nothing. */
public interface ItemModel {
}
