/*
 * Three snap choices: up, down, or whichever is closest.
 */
package com.alteren;

public enum SnapDirection {
    UP,
    DOWN,
    CLOSEST
}
