/*
 * Holds one constant, three minutes in milliseconds (180000).
 */
package com.alteren;

import java.util.concurrent.TimeUnit;

public abstract class TimeConstants {

    public final static long threeMinutesMillis = TimeUnit.MINUTES.toMillis(3);

}
