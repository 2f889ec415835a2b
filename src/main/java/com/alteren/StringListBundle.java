/*
 * NetworkConfig subtype carrying a string array with a label and a hint.
 */
package com.alteren;

public class StringListBundle extends NetworkConfig {
    public  String[] values;
    public String label;
    public String hint;

}
