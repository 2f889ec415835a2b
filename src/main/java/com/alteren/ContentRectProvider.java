/*
 * Extends ContentAware with four int getters, one for each edge of the content rectangle.
 */
package com.alteren;

public interface ContentRectProvider extends ContentAware {
    int getContentBottom();

    int getContentLeft();

    int getContentRight();

    int getContentTop();
}
