/*
 * Pulls chars from the Reader into mChars, encodes them into mBytes and hands those bytes to read,
 * and fill runs only when mBytes is empty. At end of input the encoder gets the final flag and is
 * then flushed; only after a flush that fits does fill report the end. Closing the stream closes
 * the reader.
 */
package oracle.portlet.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;

/**
 * InputStream of the chars of a Reader encoded in a charset. Characters the charset cannot
 * encode become its replacement bytes, as with an OutputStreamWriter.
 */
public class BufferedInputStreamConverter extends InputStream
{
  private final Reader mReader;
  private final CharsetEncoder mEncoder;
  private final CharBuffer mChars;
  /** Encoded bytes not yet read, ready for get. */
  private final ByteBuffer mBytes;
  private boolean mEndOfInput;
  private boolean mFlushed;

  /**
   * @param reader the chars to encode
   * @param charsetName the charset to encode them in
   * @param bufferSize the number of chars read from the reader at a time
   */
  public BufferedInputStreamConverter(Reader reader, String charsetName, int bufferSize)
  {
    mReader = reader;
    mEncoder = Charset.forName(charsetName).newEncoder()
      .onMalformedInput(CodingErrorAction.REPLACE)
      .onUnmappableCharacter(CodingErrorAction.REPLACE);
    mChars = CharBuffer.allocate(bufferSize);
    // Sized so one full char buffer always fits once encoded: for bufferSize 1024 and a charset of
    // at most 3 bytes per char, 3072 bytes.
    mBytes = ByteBuffer.allocate((int) Math.ceil(bufferSize * mEncoder.maxBytesPerChar()));
    // Flipping the new buffer sets its limit to 0, so the first read finds no bytes and calls
    // fill.
    mBytes.flip();
  }

  @Override
  public int read() throws IOException
  {
    return fill() ? (mBytes.get() & 0xff) : -1;
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException
  {
    if (len == 0)
    {
      return 0;
    }
    if (!fill())
    {
      return -1;
    }
    int count = Math.min(len, mBytes.remaining());
    mBytes.get(b, off, count);
    return count;
  }

  /**
   * Encodes more chars until bytes are ready; returns false when all have been read.
   */
  private boolean fill() throws IOException
  {
    while (!mBytes.hasRemaining())
    {
      if (mFlushed)
      {
        return false;
      }
      if (!mEndOfInput)
      {
        int count = mReader.read(mChars.array(), mChars.position(), mChars.remaining());
        if (count == -1)
        {
          mEndOfInput = true;
        }
        else
        {
          mChars.position(mChars.position() + count);
        }
      }
      mBytes.clear();
      mChars.flip();
      CoderResult result = mEncoder.encode(mChars, mBytes, mEndOfInput);
      // compact keeps chars the encoder could not consume yet, such as the first half of a
      // surrogate pair, at the front for the next round.
      mChars.compact();
      if (mEndOfInput && result.isUnderflow())
      {
        result = mEncoder.flush(mBytes);
        // If flush overflowed, it runs again in the next round; the end of stream is reported only
        // once it underflows.
        mFlushed = result.isUnderflow();
      }
      mBytes.flip();
    }
    return true;
  }

  @Override
  public void close() throws IOException
  {
    mReader.close();
  }
}
