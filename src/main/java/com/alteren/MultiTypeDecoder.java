/*
 * Glide decoder whose kind selects the input: 0 wraps a File in a FileResource, 1 wraps a Bitmap
 * in a ValueResource, and any other value wraps a Drawable. handles() accepts every input, but its
 * cast throws ClassCastException when non-null data has the wrong type for the kind.
 */
package com.alteren;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.file.FileResource;

import java.io.File;

public final class MultiTypeDecoder implements ResourceDecoder {

  /** label: File */
  public static final int FILE = 0;

  /** label: Bitmap */
  public static final int BITMAP = 1;

  public final int kind;

  public MultiTypeDecoder(int i) {
    this.kind = i;
  }

  @Override
  public final boolean handles(Object data, Options options) {
    switch (this.kind) {
      case FILE:
        File it = (File) data;
        return true;

      case BITMAP:
        Bitmap it2 = (Bitmap) data;
        return true;

      default:
        Drawable it3 = (Drawable) data;
        return true;

    }
  }

  @Override
  public final Resource decode(Object data, int pixelSize, int imageHeight, Options options) {
    switch (this.kind) {
      case FILE:
        File it = (File) data;
        return new FileResource(it);

      case BITMAP:
        Bitmap it2 = (Bitmap) data;
        return new ValueResource(3, it2);

      default:
        // A null Drawable yields a null resource instead of a wrapper.
        Drawable it3 = (Drawable) data;
        if (it3 != null) {
          return new DrawableWrapperResource(it3, 1);
        }
        return null;

    }
  }
}
