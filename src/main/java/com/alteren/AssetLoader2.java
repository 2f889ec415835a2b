package com.alteren;

import android.content.res.AssetManager;

public interface AssetLoader2 {
    /**
     * Loads the asset named by str through the given AssetManager.
     */
    AssetData load(AssetManager assetManager, String str);
}
