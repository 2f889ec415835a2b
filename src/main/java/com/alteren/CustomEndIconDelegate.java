package com.alteren;

/**
 * The end icon behaviour of a custom end icon, whose alpha ValueAnimatorUpdateListener kind 1
 * animates (Material's package-private textfield.CustomEndIconDelegate).
 */
public class CustomEndIconDelegate extends EndIconBehavior {
}
