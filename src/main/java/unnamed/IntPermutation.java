/*
 * Models an ordering of the integers 0..n-1 that can be walked with first, last, next and
 * previous, each of which returns -1 past either end. The array version keeps the order in
 * shuffled and its inverse in indexInShuffled, so each neighbor lookup takes two array reads.
 * insertRandom and split leave the receiver unchanged and build a new permutation. Its Random is
 * seeded from this one's, so a seeded root gives a repeatable chain of derived permutations.
 */
package unnamed;

import java.util.Arrays;
import java.util.Random;

public interface IntPermutation {
    int getLength();
    ArrayPermutation insertRandom(int count);
    int first();
    ArrayPermutation newEmpty();
    int last();
    int next(int value);
    int previous(int value);
    ArrayPermutation split(int count);

    public static final class ArrayPermutation implements IntPermutation {

        public final int[] shuffled;

        public final Random random;

        // Position of each value inside shuffled.
        public final int[] indexInShuffled;

        @Override
        public int getLength() {
            return this.shuffled.length;
        }

        @Override
        public int last() {
            int[] values = this.shuffled;
            if (values.length > 0) {
                return values[values.length - 1];
            }
            return -1;
        }

        @Override
        public int next(int value) {
            // value must lie in 0..length-1, or indexInShuffled throws
            // ArrayIndexOutOfBoundsException; the same holds in previous.
            int nextIndex = this.indexInShuffled[value] + 1;
            int[] values = this.shuffled;
            if (nextIndex < values.length) {
                return values[nextIndex];
            }
            return -1;
        }

        @Override
        public int previous(int value) {
            int previousIndex = this.indexInShuffled[value] - 1;
            if (previousIndex >= 0) {
                return this.shuffled[previousIndex];
            }
            return -1;
        }

        // Drops the values below count and shifts the remaining values down by count.
        @Override
        public ArrayPermutation split(int count) {
            int[] values = this.shuffled;
            // Assumes count is at most the length and that each value in 0..count-1 appears once,
            // so exactly count slots are dropped. Example: [3,0,2,1] with count 2 keeps 3 and 2 in
            // order and shifts them to [1,0].
            int[] remaining = new int[values.length - count];
            int removed = 0;
            for (int i = 0; i < values.length; i++) {
                int value = this.shuffled[i];
                if (value < 0 || value >= count) {
                    if (value >= 0) {
                        value -= count;
                    }
                    // i - removed packs the kept values to the left and keeps their relative
                    // order; negative values are kept without shifting.
                    remaining[i - removed] = value;
                } else {
                    removed++;
                }
            }
            return new ArrayPermutation(remaining, new Random(this.random.nextLong()));
        }

        public ArrayPermutation() {
            this(new Random());
        }

        public ArrayPermutation(Random random) {
            this(new int[0], random);
        }

        @Override
        public ArrayPermutation newEmpty() {
            return new ArrayPermutation(new Random(this.random.nextLong()));
        }

        @Override
        public int first() {
            int[] values = this.shuffled;
            if (values.length > 0) {
                return values[0];
            }
            return -1;
        }

        // Inserts the values 0..count-1 in shuffled order at random positions and shifts the existing values up by count.
        @Override
        public ArrayPermutation insertRandom(int count) {
            int[] positions = new int[count];
            int[] inserted = new int[count];
            // Fills inserted with an inside-out shuffle. Each new value i goes to a random slot j
            // in 0..i, and the old occupant of j moves to slot i, which gives a uniform order of
            // 0..count-1.
            for (int i = 0; i < count; i++) {
                positions[i] = this.random.nextInt(this.shuffled.length + 1);
                int swapIndex = this.random.nextInt(i + 1);
                inserted[i] = inserted[swapIndex];
                inserted[swapIndex] = i;
            }
            // Sorted positions let a single merge pass place every insert. A position equal to the
            // old length appends, and equal positions insert side by side in shuffled order.
            Arrays.sort(positions);
            int[] values = this.shuffled;
            int[] result = new int[values.length + count];
            int insertedIndex = 0;
            int sourceIndex = 0;
            for (int i = 0; i < this.shuffled.length + count; i++) {
                // The insertedIndex < count check stops reads past positions once all new values
                // are placed. Example: [1,0] with count 1 and position 1: 1 becomes 2, then 0 is
                // inserted, then 0 becomes 1, giving [2,0,1].
                if (insertedIndex < count && sourceIndex == positions[insertedIndex]) {
                    result[i] = inserted[insertedIndex];
                    insertedIndex++;
                } else {
                    int nextSourceIndex = sourceIndex + 1;
                    int value = values[sourceIndex];
                    result[i] = value;
                    if (value >= 0) {
                        result[i] = value + count;
                    }
                    sourceIndex = nextSourceIndex;
                }
            }
            return new ArrayPermutation(result, new Random(this.random.nextLong()));
        }

        public ArrayPermutation(int[] shuffled, Random random) {
            // The array is stored as given, not copied.
            this.shuffled = shuffled;
            this.random = random;
            this.indexInShuffled = new int[shuffled.length];
            int index = 0;
            while (true) {
                int[] values = this.shuffled;
                if (index >= values.length) {
                    return;
                }
                // Requires shuffled to hold each of 0..length-1. A value outside that range
                // throws, and for a duplicate value the later index wins.
                this.indexInShuffled[values[index]] = index;
                index++;
            }
        }
    }
}
