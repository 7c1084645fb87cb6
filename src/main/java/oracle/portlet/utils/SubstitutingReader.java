/*
 * Streams characters from a source through a search buffer and passes them on unchanged, except
 * where the start pattern matches and the subclass accepts a span; the text of that span is
 * replaced by what substitute returns. Each pass of read either drains pending replacement text,
 * copies plain text out of the buffer, or searches and decides how much text before the next match
 * is plain. The buffer's start, search and end positions are shared with the subclass through
 * advanceToSpanEnd.
 */
package oracle.portlet.utils;

import java.io.IOException;
import java.io.Reader;

/**
 * Reader that passes its source on, replacing spans of text. A span starts at each match of the
 * start pattern; the subclass finds its end and gives its replacement.
 */
public abstract class SubstitutingReader extends Reader
{
  private static final int BUFFER_SIZE = 1024;

  private final PatternFinder mStartFinder;
  private final PatternFinder.SearchBuffer mBuffer;

  /** Number of chars from the buffer's start that hold no span and can be passed on. */
  private int mPlainLength;
  /** Replacement text not yet passed on, or null. */
  private String mSubstitution;
  /**
   * Index of the next replacement char to pass on.
   */
  private int mSubstitutionPos;

  protected SubstitutingReader(Reader source, PatternFinder start)
  {
    mStartFinder = start;
    mBuffer = new PatternFinder.SearchBuffer(source, BUFFER_SIZE);
  }

  /**
   * Called with the buffer's search position at a match of the start pattern; moves the search
   * position to the end of the span and returns true, or returns false to leave the text as it is.
   */
  public abstract boolean advanceToSpanEnd(PatternFinder.SearchBuffer buffer) throws IOException;

  /**
   * Returns the text that replaces the span.
   */
  public abstract String substitute(String textSpan);

  @Override
  public int read(char[] cbuf, int off, int len) throws IOException
  {
    // A zero-length request returns 0 at once, without searching and without reporting the end of
    // input.
    if (len == 0)
    {
      return 0;
    }

    PatternFinder.SearchBuffer buffer = mBuffer;
    // Each pass either returns or changes the state so that the next pass moves on; the loop is
    // left only by returning chars or -1.
    while (true)
    {
      if (mSubstitution != null)
      {
        int count = Math.min(len, mSubstitution.length() - mSubstitutionPos);
        mSubstitution.getChars(mSubstitutionPos, mSubstitutionPos + count, cbuf, off);
        mSubstitutionPos += count;
        if (mSubstitutionPos == mSubstitution.length())
        {
          mSubstitution = null;
        }
        // An empty replacement gives count 0 and has already been cleared above, so the loop goes
        // on instead of returning 0.
        if (count > 0)
        {
          return count;
        }
      }
      else if (mPlainLength > 0)
      {
        int count = Math.min(len, mPlainLength);
        // Plain chars are copied straight from the buffer's array and used up by moving its start.
        // With mPlainLength 10 and len 4, this call and the next two return 4, 4 and 2.
        System.arraycopy(buffer.mChars, buffer.mStart, cbuf, off, count);
        buffer.mStart += count;
        mPlainLength -= count;
        return count;
      }
      else if (mStartFinder.findInBuffer(buffer, false) == -1)
      {
        if (buffer.mSearch > buffer.mStart)
        {
          // No span begins before the search position.
          mPlainLength = buffer.mSearch - buffer.mStart;
        }
        else if (!buffer.canSearch(mStartFinder.getPatternLength(), true))
        {
          // The input ends too soon for another match; the rest goes on as it is.
          if (buffer.mEnd == buffer.mStart)
          {
            // -1 is returned only when every buffered char has been passed on and no further match
            // can fit.
            return -1;
          }
          // Moving the search position to the end marks everything that is buffered as plain.
          buffer.mSearch = buffer.mEnd;
          mPlainLength = buffer.mEnd - buffer.mStart;
        }
      }
      else if (buffer.mSearch > buffer.mStart)
      {
        // The text before the match goes first.
        mPlainLength = buffer.mSearch - buffer.mStart;
      }
      else if (advanceToSpanEnd(buffer))
      {
        // The span runs from the buffer's start, where the match begins, to the point where
        // advanceToSpanEnd left the search position. Moving the start past it drops the original
        // text.
        mSubstitution = substitute(new String(buffer.mChars, buffer.mStart, buffer.mSearch - buffer.mStart));
        mSubstitutionPos = 0;
        buffer.mStart = buffer.mSearch;
      }
      else
      {
        // The span is left as it is and the search goes on after the match's first char.
        buffer.mSearch = buffer.mStart + 1;
        // Without this the same match would be found again at the same position and the loop would
        // never end.
        mPlainLength = 1;
      }
    }
  }

  @Override
  public void close() throws IOException
  {
    mBuffer.close();
  }
}
