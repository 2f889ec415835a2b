package com.alteren;

import android.os.Parcelable;

/**
 * The options that ObjectWrapperProxy.getWrapper writes after the wrapper.
 */
public interface WrapOptions extends Parcelable {
}
