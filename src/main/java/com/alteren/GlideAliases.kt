package com.alteren

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation

// The Glide classes that ThumbnailAndTextView imports under app names.
typealias RequestOptions = com.bumptech.glide.request.RequestOptions
typealias MultiTransformation<T> = com.bumptech.glide.load.MultiTransformation<T>
typealias CenterCropTransformation = com.bumptech.glide.load.resource.bitmap.CenterCrop

/**
 * Glide's transform(transformation, isRequired) is package-private; a required transformation is
 * what the public transform(transformation) sets, an optional one what optionalTransform sets.
 */
fun RequestOptions.transform(transformation: Transformation<Bitmap>, isRequired: Boolean): RequestOptions =
    if (isRequired) transform(transformation) else optionalTransform(transformation)
