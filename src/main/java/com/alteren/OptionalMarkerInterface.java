package com.alteren;

/**
 * An empty interface.
 */
public interface OptionalMarkerInterface {
    
}
