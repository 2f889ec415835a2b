/*
 * Contract that turns an AssetManager and a path string into a Glide DataFetcher.
 */
package com.alteren;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.DataFetcher;

public interface AssetLoader2 {
    DataFetcher load(AssetManager assetManager, String str);
}
