/*
 * findInBuffer scans SearchBuffer's chars directly, comparing the pattern at each position from
 * the search position up to the last one where it fits, and asks the buffer to read more when none
 * matches. SearchBuffer keeps start, search and end indices into a char array that it compacts or
 * doubles as input arrives. Those indices and the array can move on any read, so positions
 * returned earlier must be used before more is read.
 */
package oracle.portlet.utils;

import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;

/**
 * Finds a fixed pattern in text streamed through a {@link SearchBuffer SearchBuffer}.
 */
public class PatternFinder
{
  private final char[] mPattern;

  public PatternFinder(String pattern)
  {
    mPattern = pattern.toCharArray();
  }

  public int getPatternLength()
  {
    return mPattern.length;
  }

  /**
   * Searches the buffer from its search position and, on a match, leaves the search position at
   * the match and returns the match's index in the buffer's chars; returns -1 if there is none.
   * With readMore the buffer reads on from its source until a match or the end of input; without,
   * only the chars already read are searched and the search position is left at the first place
   * where a match could still begin once more chars are read.
   */
  public int findInBuffer(SearchBuffer buffer, boolean readMore) throws IOException
  {
    while (true)
    {
      char[] chars = buffer.mChars;
      // last is the highest index where the whole pattern still fits in the chars read; for
      // pattern 'abc' with end 5 it is 2.
      int last = buffer.mEnd - mPattern.length;
      for (int i = buffer.mSearch; i <= last; i++)
      {
        int j = 0;
        while (j < mPattern.length && chars[i + j] == mPattern[j])
        {
          j++;
        }
        if (j == mPattern.length)
        {
          buffer.mSearch = i;
          return i;
        }
      }
      // Every position up to last was tried, so searching resumes at last+1: in the example, index
      // 3, where 'ab' could still become 'abc'. max keeps the position when fewer chars than the
      // pattern were read.
      buffer.mSearch = Math.max(buffer.mSearch, last + 1);
      // canSearch reads until a whole pattern length follows the new search position; if the input
      // ends first, the search fails.
      if (!readMore || !buffer.canSearch(mPattern.length, true))
      {
        return -1;
      }
    }
  }

  /**
   * Look-ahead buffer over a Reader. It holds the chars from its start, the first char its owner
   * still needs, up to the last char read; reading more keeps those and grows the buffer as
   * needed. Searches run from the search position.
   */
  public static class SearchBuffer
  {
    private final Reader mSource;
    char[] mChars;
    /** First char still held for the owner. */
    int mStart;
    /** Where the next search begins. */
    int mSearch;
    /** End of the chars read so far. */
    int mEnd;

    SearchBuffer(Reader source, int size)
    {
      mSource = source;
      mChars = new char[size];
    }

    /**
     * Moves the search position forward by count chars, reading them first if needed; throws
     * EOFException if the input ends before.
     */
    public void advanceSearch(int count) throws IOException
    {
      if (!canSearch(count, true))
      {
        throw new EOFException();
      }
      mSearch += count;
    }

    /**
     * Returns whether count chars are available from the search position. With readMore, chars
     * are read from the source until there are enough or the input ends; without, only the chars
     * already read count.
     */
    public boolean canSearch(int count, boolean readMore) throws IOException
    {
      while (mEnd - mSearch < count)
      {
        if (!readMore || !read())
        {
          return false;
        }
      }
      return true;
    }

    /**
     * Reads more chars from the source, making room by dropping the chars before the start or
     * else by growing; returns false at the end of input.
     */
    private boolean read() throws IOException
    {
      if (mEnd == mChars.length)
      {
        if (mStart > 0)
        {
          // Dropping the chars before the start shifts every index down by mStart, including the
          // search position, so indices held outside the buffer become stale.
          System.arraycopy(mChars, mStart, mChars, 0, mEnd - mStart);
          mSearch -= mStart;
          mEnd -= mStart;
          mStart = 0;
        }
        else
        {
          // Doubling happens only when nothing can be dropped; the chars read so far are copied to
          // the new array at the same indices.
          char[] chars = new char[mChars.length * 2];
          System.arraycopy(mChars, 0, chars, 0, mEnd);
          mChars = chars;
        }
      }
      int count = mSource.read(mChars, mEnd, mChars.length - mEnd);
      if (count == -1)
      {
        return false;
      }
      mEnd += count;
      return true;
    }

    void close() throws IOException
    {
      mSource.close();
    }
  }
}
