/*
 * Mutable holder pairing a list of items with a page number.
 */
package com.alteren;

import java.util.ArrayList;

public final class PagedResult {

    public ArrayList items;

    public int page;

}
