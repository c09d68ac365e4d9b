/*
 * Yields the ranges that lie between successive matches and ends with the remainder up to the last
 * character. hasNext and next share a lazy state, which computeNextMatch fills: -1 means not yet
 * computed, 1 means a range is waiting, and 0 means exhausted. A positive matcher.b caps the
 * searches before the rest is returned whole.
 */
package unnamed;

import java.util.Iterator;

public final class RegexMatchIterator implements Iterator, qo2 {
    public sj2 currentRange;
    public int matchCount;
    public final p81 matcher;
    public int state;

    /**
     * Start of the next range; nextSearch becomes -1 after the final range, so that the following
     * call reports exhaustion.
     */
    public int nextStart;

    public int nextSearch;

    public RegexMatchIterator(p81 matcher) {
        this.matcher = matcher;
        this.state = -1;
        int start = ls3.g(0, 0, matcher.a.length());
        this.nextSearch = start;
        this.nextStart = start;
    }

    public final void computeNextMatch() {
        Object obj;
        CharSequence input = this.matcher.a;
        int searchFrom = this.nextSearch;
        if (searchFrom < 0) {
            this.state = 0;
            this.currentRange = null;
            return;
        }
        int limit = this.matcher.b;
        // With matcher.b = 2, the first call counts 1 and searches, and the second call counts 2
        // and takes the rest of the input as the last range.
        if (limit > 0 && ++this.matchCount >= limit || searchFrom > input.length()) {
            obj = sj2.d;
            int start = this.nextStart;
            input.getClass();
            this.currentRange = new sj2(start, input.length() - 1, 1);
            this.nextSearch = -1;
        } else {
            sx3 match = (sx3) this.matcher.c.invoke(input, Integer.valueOf(this.nextSearch));
            // For example, with input a,b and a comma matched at index 1 with length 1, the first
            // range is ls3.c0(0, 1) and nextStart becomes 2. The next call finds no match and
            // yields 2 through 2.
            if (match == null) {
                obj = sj2.d;
                int start = this.nextStart;
                input.getClass();
                this.currentRange = new sj2(start, input.length() - 1, 1);
                this.nextSearch = -1;
            } else {
                int index = ((Number) match.a).intValue();
                int length = ((Number) match.b).intValue();
                this.currentRange = ls3.c0(this.nextStart, index);
                // an empty match advances the search by one to avoid matching the same spot again
                this.nextSearch = (this.nextStart = index + length) + (length == 0 ? 1 : 0);
            }
        }
        this.state = 1;
    }

    @Override
    public boolean hasNext() {
        if (this.state == -1) {
            computeNextMatch();
        }
        if (this.state == 1) {
            return true;
        }
        return false;
    }

    @Override
    public Object next() {
        if (this.state == -1) {
            computeNextMatch();
        }
        int state = this.state;
        // After a range is handed out, the state returns to -1 so the next call searches again;
        // with state 0, wk5.f() is called and null is returned.
        if (state != 0) {
            sj2 range = this.currentRange;
            range.getClass();
            this.currentRange = null;
            this.state = -1;
            return range;
        }
        wk5.f();
        return null;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
