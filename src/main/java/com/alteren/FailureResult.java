/*
 * Stands for a failed result; its only behavior is printing "Failed".
 */
package com.alteren;

public class FailureResult {

    @Override
    public String toString() {
        return "Failed";
    }
}
