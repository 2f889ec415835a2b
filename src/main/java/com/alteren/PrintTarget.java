package com.alteren;

/**
 * Where lines are printed to (LinePrinter wraps a PrintStream or a PrintWriter; the copied code
 * named this base ViewFinder, a name the app's view-lookup helper now has).
 */
public abstract class PrintTarget {
    public abstract void printLine(String s);
}
