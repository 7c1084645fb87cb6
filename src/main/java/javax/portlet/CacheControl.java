/*
 * Declares the cache settings of portlet content: an expiration time, public or private scope, an
 * ETag token, and whether the consumer should reuse cached content.
 */
package javax.portlet;

/**
 * Interface definition of <code>javax.portlet.CacheControl</code>.
 */
public interface CacheControl
{
	public abstract int getExpirationTime();

	public abstract void setExpirationTime(int time);

	public abstract boolean isPublicScope();

	public abstract void setPublicScope(boolean publicScope);

	public abstract java.lang.String getETag();

	public abstract void setETag(java.lang.String token);

	public abstract boolean useCachedContent();

	public abstract void setUseCachedContent(boolean useCachedContent);
}
