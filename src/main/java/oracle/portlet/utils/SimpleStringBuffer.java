/*
 * Thin wrapper over one StringBuilder that exposes only the appends of strings, chars and ints,
 * the length, truncation and the result.
 */
package oracle.portlet.utils;

/**
 * Unsynchronized string buffer whose append methods return the buffer for chaining.
 */
public final class SimpleStringBuffer
{
  private final StringBuilder mBuffer;

  /**
   * Constructs an empty buffer with the given initial capacity.
   */
  public SimpleStringBuffer(int capacity)
  {
    mBuffer = new StringBuilder(capacity);
  }

  public SimpleStringBuffer append(String s)
  {
    // A null string appends the text "null", as StringBuilder does.
    mBuffer.append(s);
    return this;
  }

  public SimpleStringBuffer append(char c)
  {
    mBuffer.append(c);
    return this;
  }

  public SimpleStringBuffer append(int i)
  {
    mBuffer.append(i);
    return this;
  }

  public int length()
  {
    return mBuffer.length();
  }

  /**
   * Cuts the buffer back to, or pads it with NUL characters up to, the given length.
   */
  public void setLength(int length)
  {
    // A negative length throws IndexOutOfBoundsException from StringBuilder.
    mBuffer.setLength(length);
  }

  @Override
  public String toString()
  {
    return mBuffer.toString();
  }
}
