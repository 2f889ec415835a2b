/*
 * On click, moves the stored ViewPager to the stored position. Both mode branches run the same
 * steps, so mode does not change the outcome.
 */
package com.alteren;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

public final class ViewPagerClickListener implements View.OnClickListener {
   public final int mode;
   public final ViewPager viewPager;
   public final int position;

   public ViewPagerClickListener(ViewPager viewPager, int position, int mode) {
      super();
      this.mode = mode;
      this.viewPager = viewPager;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      ViewPager pager;
      switch(this.mode) {
      case 0:
         pager = this.viewPager;
         // Throws if the pager given to the constructor was null, before any page change is made.
         Intrinsics.checkNotNullParameter(pager, "$viewPager");
         // The position is fixed at construction, so every click selects that same page.
         pager.setCurrentItem(this.position);
         break;
      default:
         pager = this.viewPager;
         Intrinsics.checkNotNullParameter(pager, "$viewPager");
         pager.setCurrentItem(this.position);
      }

   }
}
