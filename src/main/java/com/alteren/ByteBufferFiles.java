package com.alteren;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Utility methods for working between {@link InputStream}, {@link File}, and {@link ByteBuffer}.
 */
public abstract class ByteBufferFiles {

  /**
   * Reads the contents of a file into a byte buffer.
   *
   * @throws IOException if the file is too large or not accessible
   */
  public static MappedByteBuffer mapFileReadOnly(File file) throws IOException {
      MappedByteBuffer buffer;
      RandomAccessFile jfile = null;
      FileChannel channel = null;

      try {
          long size = file.length();
          // Mappings are limited to Integer.MAX_VALUE bytes, and an empty file is rejected instead
          // of producing an empty mapping.
          if (size > Integer.MAX_VALUE) {
              throw new IOException("File too large to map into memory");
          }
          if (size == 0) {
              throw new IOException("File unsuitable for memory mapping");
          }
          jfile = new RandomAccessFile(file, "r");
          channel = jfile.getChannel();
          // load() pulls the contents into memory now. The mapping stays usable after the channel
          // and file are closed below.
          buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, size).load();
      } finally {
          if (channel != null) {
              try {
                  channel.close();
              } catch (IOException e) {
                  // ignored
              }
          }
          if (jfile != null) {
              try {
                  jfile.close();
              } catch (IOException e) {
                  // ignored
              }
          }
      }
    return buffer;
  }

  /**
   * Reads the contents of an InputStream into a new direct ByteBuffer. Does not close the
   * InputStream.
   *
   * @throws IOException if the input stream can not be read
   */
  public static ByteBuffer readToDirectBuffer(InputStream inputStream) throws IOException {
    byte[] buf;
    int read;
    ByteArrayOutputStream bos = new ByteArrayOutputStream(16384);
    // getAndSet(null) hands the scratch array to one caller at a time, and a concurrent caller
    // allocates its own. If read throws, the array is not put back, and the next call allocates a
    // new one.
    buf = sharedBuffer.getAndSet(null); // atomically 'grab' the static buffer if
                                        // it's available
    if (null == buf) {
      buf = new byte[16384]; // 16K
    }

    while ((read = inputStream.read(buf)) >= 0) { // read returns -1 on eof
      bos.write(buf, 0, read);
    }
    sharedBuffer.set(buf); // place back the buffer when finished so others can re-use it.

    byte[] bytes = bos.toByteArray();
    // The capacity equals the byte count exactly. After put the position sits at the end, so it is
    // reset to 0 and the limit stays at the length.
    ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
    buffer.put(bytes);
    return rewindBuffer(buffer);
  }

  /**
   * Resets the buffer to the beginning of the content, and returns the same buffer for convenience.
   */
  public static ByteBuffer rewindBuffer(ByteBuffer buffer) {
    // Calling through Buffer binds to Buffer.position(int) on every Java version. Only the
    // position changes, and the same buffer comes back.
    return (ByteBuffer) ((Buffer) buffer).position(0);
  }
  
  /**
   * Write the contents of a byte buffer to a file. Close resources in case of an exception
   */
  public static void writeBufferToFile(ByteBuffer buffer, File file) throws IOException {
	  // Writes from position 0 up to the current limit, whatever position the caller left.
	  rewindBuffer(buffer);
	  
      RandomAccessFile jfile = null;
      FileChannel channel = null;

      try {
          jfile = new RandomAccessFile(file, "rw");
          channel = jfile.getChannel();
          channel.write(buffer);
          // Flushes the file contents to storage before returning, without forcing metadata. The
          // second close in finally has no effect on an already closed channel.
          channel.force(false /* metaData */);
          channel.close();
          jfile.close();
      } finally {
          if (channel != null) {
              try {
                  channel.close();
              } catch (IOException e) {
                  // ignored
              }
          }
          if (jfile != null) {
              try {
                  jfile.close();
              } catch (IOException e) {
                  // ignored
              }
          }
      }
  }

  public static final AtomicReference<byte[]> sharedBuffer = new AtomicReference<>();
}
