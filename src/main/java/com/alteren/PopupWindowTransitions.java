package com.alteren;

import android.transition.Transition;
import android.widget.PopupWindow;

/**
 * A class that sets transitions on a PopupWindow object.
 */
public abstract class PopupWindowTransitions {
   /**
    * Static forwards to PopupWindow. A null window throws NullPointerException.
    */
   public static void setEnterTransition(PopupWindow window, Transition transition) {
      window.setEnterTransition(transition);
   }

   public static void setExitTransition(PopupWindow window, Transition transition) {
      window.setExitTransition(transition);
   }
}
