/*
 * Callbacks for a paged view: selected position, scroll state changes and ongoing scroll progress.
 */
package com.alteren;

public interface PageChangeListener {
   void onItemSelected(int position);

   void onScrollStateChanged(int state);

   void onScrolled(int position, float positionOffset, int positionOffsetPixels);
}
