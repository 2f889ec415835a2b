package com.alteren;

import android.app.Application;

/**
 * Base of TypApp in place of Hilt's generated one. TypApp builds its dependency graph itself,
 * in onCreate.
 */
public abstract class Hilt_TypApp extends Application {
}
