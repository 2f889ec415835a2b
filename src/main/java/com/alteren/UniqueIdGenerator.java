/*
 * Builds a 32-character uppercase hex ID for each instance. The first 20 digits hexify ten
 * big-endian bytes: four for epoch seconds, two for the millisecond part, two for a process-wide
 * counter and two for the process ID. The last 12 digits come from sessionSeed, a hash made once
 * per class load from a random UUID and the current time, so every ID from one process shares that
 * suffix. toString returns the ID.
 */
package com.alteren;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class UniqueIdGenerator {

    public final String hexValue;
    public static final String sessionSeed;
    public static final AtomicLong counter;

    public UniqueIdGenerator() {
        Date date = new Date();
        long millis = date.getTime();
        int seconds = (int)(millis / 1000L);
        int millisPart = (int)(millis % 1000L);
        ByteBuffer byteBuffer = ByteBuffer.allocate(0x4);
        byteBuffer.putInt(seconds);
        // ByteBuffer writes big-endian by default, so byte 0 already holds the most significant
        // part of the seconds.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) byteBuffer).position(0);
        byte[] byteArray = byteBuffer.array();
        byte b1 = byteArray[0x0];
        byte b2 = byteArray[0x1];
        byte b3 = byteArray[0x2];
        byte b4 = byteArray[0x3];
        // The millisecond part is 0 to 999, so it fits in two bytes.
        byte[] bytes = toShortBytes((long)millisPart);
        byte b5 = bytes[0x0];
        byte b6 = bytes[0x1];
        // incrementAndGet gives each call a distinct value even across threads, but only the low
        // 16 bits are kept, so the bytes repeat every 65536 IDs.
        bytes = toShortBytes(counter.incrementAndGet());
        byte b7 = bytes[0x0];
        byte b8 = bytes[0x1];
        // Only the low 16 bits of the process ID are kept.
        bytes = toShortBytes(Integer.valueOf(android.os.Process.myPid()).shortValue());
        byte[] buffer = new byte[0xA];
        buffer[0x0] = b1;
        buffer[0x1] = b2;
        buffer[0x2] = b3;
        buffer[0x3] = b4;
        buffer[0x4] = b5;
        buffer[0x5] = b6;
        buffer[0x6] = b7;
        buffer[0x7] = b8;
        buffer[0x8] = bytes[0x0];
        buffer[0x9] = bytes[0x1];
        String hex = com.google.firebase.crashlytics.internal.common.CommonUtils.hexify(buffer);

        // Needs at least 20 characters from hexify and 12 from sessionSeed; 12+4+4+12 gives a
        // 32-character result.
        String format = String.format(Locale.US, "%s%s%s%s", new Object[]{hex.substring(0x0, 0xC), hex.substring(0xC, 0x10), hex.subSequence(0x10, 0x14), sessionSeed.substring(0x0, 0xC)});
        hexValue = format.toUpperCase(Locale.US);
    }

    public static byte[] toShortBytes(long value) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(0x2);
        // The cast keeps only the low 16 bits, so 65537 becomes the bytes 00 01.
        byteBuffer.putShort((short)((int)value));
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) byteBuffer).position(0);
        return byteBuffer.array();
    }

    @Override
    public final String toString() {
        String it = hexValue;
        return it;
    }

    static {
        UUID uuid = UUID.randomUUID();
        sessionSeed = com.google.firebase.crashlytics.internal.common.CommonUtils.sha1(uuid.toString() + System.currentTimeMillis());
        // Starts at zero, so the first ID carries counter value 1.
        counter = new AtomicLong(0x0);
    }
}
