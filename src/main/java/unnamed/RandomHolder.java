/*
 * Supplies the Random that the base class draws from, reading it on each call from a supplier
 * created once per instance with variant 2 and casting the result.
 */
package unnamed;

import java.util.Random;

public final class RandomHolder extends RandomBase {

    public final ThreadLocalSupplier randomHolder;

    public RandomHolder() {
        this.randomHolder = new ThreadLocalSupplier(2);
    }

    @Override
    public final Random getRandom() {
        return (Random) this.randomHolder.get();
    }
}
