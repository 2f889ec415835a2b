/*
 * Two-value status enum, with constants OK and BAD_CONFIG.
 */
package com.alteren;

public enum ConfigStatus {
    OK,
    BAD_CONFIG,
}
