package com.alteren;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Marks the host view as able to open a popup.
 */
 public final class PopupAccessibilityDelegate extends View.AccessibilityDelegate {
     @Override public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
         // Super runs first so the default node fields stay; the popup flag is added on top.
         super.onInitializeAccessibilityNodeInfo(host, info);
         info.setCanOpenPopup(true);
     }
 }
