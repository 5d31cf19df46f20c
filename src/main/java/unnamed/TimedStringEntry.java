/*
 * ContentBody whose type is parsed from the content string, whose length is the timestampUs value,
 * and whose source is the extras buffer.
 */
package unnamed;

public final class TimedStringEntry extends ContentBody {

  public final String content;
  public final long timestampUs;
  public final SourceBuffer extras;

  public TimedStringEntry(String content, long timestampUs, SourceBuffer extras) {
    this.content = content;
    this.timestampUs = timestampUs;
    this.extras = extras;
  }

  @Override
  public final long contentLength() {
    // Returns timestampUs unchanged as the length; no bytes are counted.
    return timestampUs;
  }

  @Override
  public final ContentType contentType() {
    String content = this.content;
    // Null content skips parsing and also yields no type.
    if (content != null) {
      TextPattern pattern = ContentType.PATTERN;
      try {
        return ContentType.Companion.parse(content);
      } catch (IllegalArgumentException e) {
        // an unparsable type string yields no content type
        return null;
      }
    }
    return null;
  }

  @Override
  public final ByteSource source() {
    return extras;
  }
}
