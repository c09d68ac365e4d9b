/*
 * Runs a KeyQuery for the key against the RoomStore through DbUtils.runQuery and returns the
 * resulting list; a null key fails at once with NullPointerException.
 */
package unnamed;

import java.util.List;

public final class CachedListLookup
{
	public final RoomStore accessInfo;
	public final StoreAdapter cachedAaguid;

	public CachedListLookup(RoomStore accessInfo)
	{
		this.accessInfo = accessInfo;
		this.cachedAaguid = new StoreAdapter(0);
	}

	public final List queryByKey(String key)
	{
		key.getClass();
		KeyQuery query = new KeyQuery(key, 9);
		return (List) DbUtils.runQuery(this.accessInfo, true, false, query);
	}
}
