/*
 * Reads a duration in milliseconds from buffered box data by taking the first container box and
 * the first header box inside it, and caches a positive result in durationMs.
 */
package ads.banner;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Iterator;

public final class DurationParser {
  public long durationMs;

  public DurationParser() {}

  /**
   * Computes the duration of {@code data} in milliseconds from the header box inside the first
   * container box, or returns 0 if the duration could not be extracted.
   */
  public long computeDuration(ByteBuffer data) {
    // Only a positive cached value returns early; 0 or Long.MIN_VALUE forces a new parse.
    long durationMs = this.durationMs;
    if (durationMs > 0L) {
      return durationMs;
    }
    try {
      if (false) {
        throw (IOException) null;
      }
      // Flipping a duplicate reads bytes 0 up to data's position without moving data's own
      // position or limit.
      ByteBuffer copy = data.duplicate();
      ((Buffer) copy).flip();
      ByteBufferSource source = new ByteBufferSource(copy);
      BoxContainer file = new BoxFile(source, BoxParsers.DEFAULT_FACTORY);
      Iterator iterator =
          (file.dataSource != null && file.pendingBox != BoxContainer.END_MARKER
                  ? new LazyBoxList(file.boxes, file)
                  : file.boxes)
              .iterator();
      HeaderBox header;
      BoxContainer container;
      while (true) {
        boolean hasNext = iterator.hasNext();
        header = null;
        if (!hasNext) {
          container = null;
          break;
        }
        Box box = (Box) iterator.next();
        if (box instanceof ContainerBox) {
          container = (ContainerBox) box;
          break;
        }
      }
      for (Box box :
          container.dataSource != null && container.pendingBox != BoxContainer.END_MARKER
              ? new LazyBoxList(container.boxes, container)
              : container.boxes) {
        if (box instanceof HeaderBox) {
          header = (HeaderBox) box;
          break;
        }
      }
      // For example, duration 1800 at timescale 600 gives 3000 ms. If no container or header box
      // is found, or timescale is 0, the RuntimeException is caught and 0 is returned.
      return this.durationMs = header.duration * 1000L / header.timescale;
    } catch (RuntimeException | IOException e) {
      return 0L;
    }
  }

  /**
   * durationMs starts at Long.MIN_VALUE, which fails the positive check, so the first call still
   * parses.
   */
  public DurationParser(int mode) {
    durationMs = Long.MIN_VALUE;
  }
}
