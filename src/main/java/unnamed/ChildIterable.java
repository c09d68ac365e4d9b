/*
 * Iterable over what a SplitIterator yields for the holder's SplitStrategy and key; each
 * iterator() call starts fresh, and toString joins items with ", " inside brackets.
 */
package unnamed;

import java.util.Iterator;

public final class ChildIterable implements Iterable
{
	public final String key;
	public final SheetStateHolder owner;

	public ChildIterable(SheetStateHolder owner, String key)
	{
		this.owner = owner;
		this.key = key;
	}

	@Override
	public final Iterator iterator()
	{
		SheetStateHolder holder = this.owner;
		SplitStrategy strategy = (SplitStrategy) holder.owner;
		strategy.getClass();
		return new SplitIterator(strategy, holder, this.key);
	}

	@Override
	public final String toString()
	{
		TextJoiner joiner = new TextJoiner(", ", 4);
		StringBuilder builder = new StringBuilder();
		builder.append('[');
		joiner.appendTo(builder, iterator());
		return builder.append(']').toString();
	}
}
