package com.alteren;

import java.util.Date;
import java.util.HashMap;

/**
 * Generates time based unique IDs.
 */
public abstract class UniqueIdGenerator2 {

  /**
   * 64 symbols, so BASE is 64 and each encoded digit holds 6 bits.
   */
  public static final char[] ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-_".toCharArray();
  public static final HashMap<Character, Integer> DIGIT_VALUES;

  public static final int BASE = ALPHABET.length;

  public static int sequence = 0;
  public static String lastTimestamp;

  static {
    DIGIT_VALUES = new HashMap<>(BASE);
    for (int i = 0; i < BASE; ++i) {
      DIGIT_VALUES.put(ALPHABET[i], i);
    }
  }

  /**
   * Gets a time based Unique Id
   *
   * @return String id
   */
  public static String nextId() {
    String timestamp = encode(new Date().getTime());

    // The first id in a millisecond is the bare timestamp. Later ones in the same millisecond get
    // "." plus a sequence starting at 0, e.g. T, T.0, T.1.
    if (!timestamp.equals(lastTimestamp)) {
      sequence = 0;
      lastTimestamp = timestamp;
    } else {
      timestamp += "." + encode(sequence++);
    }

    return timestamp;
  }

  /**
   * Encodes a value
   *
   * @param value The value to encodes
   * @return Encoded value
   */
  public static String encode(long value) {
    StringBuilder result = new StringBuilder();
    do {
      // Most significant digit first. Example: 65 encodes as "11"; 0 encodes as "0" because the
      // loop runs at least once.
      result.insert(0, ALPHABET[(int) (value % BASE)]);
      value = value / BASE;
    } while (value > 0);

    return result.toString();
  }
}
