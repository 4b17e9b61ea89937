/*
 * Keeps key-value pairs in two parallel arrays: an int array of key hash codes sorted ascending,
 * and an Object array holding each key at slot 2i and its value at 2i+1. Lookups binary-search the
 * hash array, then scan the run of equal hashes comparing keys with equals. put uses the negative
 * result of that search as the insertion point and shifts later entries right. When the arrays
 * fill, arrays for capacities 4 and 8 are taken from and returned to two class-wide pools shared
 * by all instances under a lock on the class.
 */
package app.util.map;

import java.util.Map;

public class ArrayPairMap<K, V>
{
    /**
     * Hash codes of the live keys in ascending order, with a null key stored as 0; only the first
     * count slots are meaningful.
     */
    int[] hashes = EMPTY_HASHES;
    /**
     * Twice the length of hashes, so entry i occupies slots 2i and 2i+1.
     */
    Object[] keysAndValues = EMPTY_ARRAY;
    /**
     * Number of live entries, which bounds every search and loop below.
     */
    int count = 0;


    /**
     * Reads slot 2i for entry i; i is expected to be in 0 to count-1, and nothing here checks it
     * against count.
     */
    public K keyAt(int i)
    {
        return (K) keysAndValues[i << 1];
    }

    /**
     * indexOf returns a negative number when the key is absent, so a missing key and a key mapped
     * to null both yield null.
     */
    public V get(Object key)
    {
        final int m = indexOf(key);
        return m >= 0 ? (V) keysAndValues[(m << 1) + 1] : null;
    }

    /**
     * Returns the previous value when the key already exists; otherwise inserts the pair at its
     * hash-ordered position and returns null.
     */
    public V put(K key, V value)
    {
        final int oldPos, hash;
        if (key == null) {
            hash = 0;
            oldPos = indexOfNull();
        }
        else {
            hash = key.hashCode();
            oldPos = indexOfHashed(key, hash);
        }
        if (oldPos >= 0) {
            // Replace
            final int index = (oldPos << 1) + 1;
            final Object[] array = keysAndValues;
            final Object oldValue = array[index];
            array[index] = value;
            return (V) oldValue;
        }

        // A miss comes back as ~insertionPoint, so complementing it recovers the slot; for
        // example, hashes {3,7,9} and hash 8 give -3, and ~(-3) is 2.
        final int index = ~oldPos;
        final int n = count;
        int[] hashes;
        // Growth sizes: with 0 to 3 entries the capacity becomes 4, with 4 to 7 it becomes 8, and
        // from 8 on it grows by half, so 8 becomes 12 and 12 becomes 18.
        if (n >= (hashes = this.hashes).length) {
            final int size = (n >= (CAPACITY_BASE << 1))
                ? n + (n >> 1)
                : (n >= CAPACITY_BASE)
                    ? (CAPACITY_BASE << 1)
                    : CAPACITY_BASE;

            // The old arrays are held in locals because allocArrays replaces both fields, possibly
            // with pooled arrays.
            final Object[] oldKeys = keysAndValues;
            allocArrays(size);

            if (this.hashes.length > 0) {
                System.arraycopy(hashes, 0, this.hashes, 0, hashes.length);
                System.arraycopy(oldKeys, 0, keysAndValues, 0, oldKeys.length);
            }

            // The old arrays go to a pool only after their contents are copied, since recycling
            // overwrites their first two slots and clears the rest.
            recycleArrays(hashes, oldKeys, count);
        }

        final int count = this.count;
        // Inserting before the end shifts the tail one entry right in both arrays, which keeps the
        // hashes sorted and each pair aligned with its hash.
        if (index < count) {
            final int[] h = this.hashes;
            System.arraycopy(h, index, h, index + 1, count - index);

            final Object[] a = keysAndValues;
            System.arraycopy(a, index << 1, a, (index + 1) << 1, (this.count - index) << 1);
        }

        this.hashes[index] = hash;
        final int offset = index << 1;
        keysAndValues[offset] = key;
        keysAndValues[offset + 1] = value;
        this.count++;
        return null;
    }

    static final int[] EMPTY_HASHES = {};
    static final Object[] EMPTY_ARRAY = {};
    /**
     * Capacity of the arrays in the small pool; twice this is the capacity of the arrays in the
     * large pool.
     */
    static final int CAPACITY_BASE = 4;
    /**
     * Each pool keeps at most this many arrays; any further discarded arrays are left to the
     * garbage collector.
     */
    static final int CACHE_SIZE_MAX = 10;


    /**
     * Heads and lengths of two linked lists of reusable key-value arrays, one list for capacity 4
     * and one for capacity 8; they are static, shared by every instance, and touched only while
     * holding the class lock.
     */
    static Object[] smallPoolHead;
    static int smallPoolSize;
    static Object[] largePoolHead;
    static int largePoolSize;

    // Pooled arrays form a linked list: slot 0 links the next pooled array, slot 1 holds its hashes.
    private static void recycleArrays(int[] hashes, Object[] array, int size)
    {
        // Only arrays sized for capacity 8 or 4 are pooled; any other size, including the empty
        // initial arrays, is dropped.
        if (hashes.length == (CAPACITY_BASE << 1)) {
            synchronized (ArrayPairMap.class) {
                if (largePoolSize < CACHE_SIZE_MAX) {
                    array[0] = largePoolHead;
                    array[1] = hashes;
                    // Clears the used key and value slots from the top down to slot 2 so the pool
                    // keeps no references to old entries; slots 0 and 1 were just reused for the
                    // link and the hashes.
                    for (int i = (size << 1) - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    largePoolHead = array;
                    largePoolSize++;
                }
            }
        }
        else if (hashes.length == CAPACITY_BASE) {
            synchronized (ArrayPairMap.class) {
                if (smallPoolSize < CACHE_SIZE_MAX) {
                    array[0] = smallPoolHead;
                    array[1] = hashes;
                    for (int i = (size << 1) - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    smallPoolHead = array;
                    smallPoolSize++;
                }
            }
        }
    }


    /**
     * Binary search over the first count hashes. It returns a matching position, or ~lo where lo
     * is the slot where hash would be inserted. When hashes repeat, the match can be any position
     * in the run.
     */
    static int indexOfHash(int[] hashes, int count, int hash)
    {
        int lo = 0;
        int hi = count - 1;

        while (lo <= hi) {
            // The unsigned shift halves the sum correctly even when lo + hi exceeds
            // Integer.MAX_VALUE.
            final int mid = (lo + hi) >>> 1;
            final int midValue = hashes[mid];

            if (midValue < hash) {
                lo = mid + 1;
            }
            else if (midValue > hash) {
                hi = mid - 1;
            }
            else {
                return mid;
            }
        }
        return ~lo;
    }

    /**
     * Sets both arrays for the given capacity, popping a pooled pair for capacity 4 or 8 when one
     * is available and otherwise allocating new arrays.
     */
    private void allocArrays(int size)
    {
        if (size == (CAPACITY_BASE << 1)) {
            synchronized (ArrayPairMap.class) {
                if (largePoolHead != null) {
                    final Object[] array = largePoolHead;
                    keysAndValues = array;
                    largePoolHead = (Object[]) array[0];
                    hashes = (int[]) array[1];
                    // Clears the link and hashes slots so the reused array starts with no stale
                    // references in them.
                    array[0] = array[1] = null;
                    largePoolSize--;
                    return;
                }
            }
        }
        else if (size == CAPACITY_BASE) {
            synchronized (ArrayPairMap.class) {
                if (smallPoolHead != null) {
                    final Object[] array = smallPoolHead;
                    keysAndValues = array;
                    smallPoolHead = (Object[]) array[0];
                    hashes = (int[]) array[1];
                    array[0] = array[1] = null;
                    smallPoolSize--;
                    return;
                }
            }
        }

        hashes = new int[size];
        keysAndValues = new Object[(size << 1)];
    }


    /**
     * The null key is stored under hash 0, so this searches the run of 0 hashes for a null key
     * slot; the result uses the same encoding as indexOfHashed.
     */
    int indexOfNull()
    {
        final int n = count;
        if (n == 0) {
            // On an empty map, -1 equals ~0, which means insert at position 0.
            return -1;
        }
        final int index = indexOfHash(hashes, n, 0);

        if (index < 0) {
            return index;
        }
        final Object[] array = keysAndValues;

        if (array[index << 1] == null) {
            return index;
        }
        int end;
        // The binary search may land anywhere inside a run of equal hashes, so the scan goes
        // forward to the end of the run and then backward to its start.
        for (end = index + 1; end < n; end++) {
            if (hashes[end] != 0) {
                break;
            }
            if (array[end << 1] == null) {
                return end;
            }
        }

        for (int l = index - 1; l >= 0; l--) {
            if (hashes[l] != 0) {
                break;
            }
            if (array[l << 1] == null) {
                return l;
            }
        }

        // Not found: ~end makes put insert right after the run of equal hashes; for example, with
        // hashes {0,0,5} and non-null keys in both 0 slots, end stops at 2 and put inserts at 2.
        return ~end;
    }

    public int indexOf(Object key)
    {
        return key == null ? indexOfNull() : indexOfHashed(key, key.hashCode());
    }

    /**
     * Same lookup as indexOfNull but matches keys with key.equals, so key must be non-null and
     * hash must be its hashCode.
     */
    int indexOfHashed(Object key, int hash)
    {
        final int n = count;
        if (n == 0) {
            return -1;
        }
        final int index = indexOfHash(hashes, n, hash);

        if (index < 0) {
            return index;
        }
        final Object[] array = keysAndValues;

        if (key.equals(array[index << 1])) {
            return index;
        }

        int end;
        for (end = index + 1; end < n; end++) {
            if (hashes[end] != hash) {
                break;
            }
            if (key.equals(array[end << 1])) {
                return end;
            }
        }

        for (int l = index - 1; l >= 0; l--) {
            if (hashes[l] != hash) {
                break;
            }
            if (key.equals(array[l << 1])) {
                return l;
            }
        }

        return ~end;
    }

    public V valueAt(int i)
    {
        return (V) keysAndValues[(i << 1) + 1];
    }

    public boolean isEmpty()
    {
        return this.count <= 0;
    }

    public int getCount()
    {
        return count;
    }


    /**
     * Equal only to the same instance or to a java.util.Map of the same size in which every key
     * here maps to an equal value.
     */
    @Override
    public boolean equals(Object other)
    {
        if (this == other) {
            return true;
        }

        if (other instanceof Map) {
            final Map<K, V> map = (Map<K, V>) other;
            if (getCount() != map.size()) {
                return false;
            }

            try {
                for (int i = 0; i < count; i++) {
                    final K key = keyAt(i);
                    final V mine = valueAt(i);
                    final Object theirs = map.get(key);
                    // A null value matches only if the other map actually holds the key, since get
                    // alone cannot tell an absent key from one mapped to null.
                    if (mine == null) {
                        if ((theirs != null) || !map.containsKey(key)) {
                            return false;
                        }
                    }
                    else if (!mine.equals(theirs)) {
                        return false;
                    }
                }
            }
            catch (final NullPointerException ignored) {
                return false;
            }
            catch (final ClassCastException ignored) {
                return false;
            }
            return true;
        }

        return false;
    }

    /**
     * Sums key hash XOR value hash over all entries, the per-entry formula java.util.Map uses, so
     * an equal Map gets an equal hash code; the stored hash stands in for the key's hashCode, with
     * 0 for null.
     */
    @Override
    public int hashCode()
    {
        final int[] hashes = this.hashes;
        final Object[] array = keysAndValues;
        int result = 0;
        // v walks the value slots 1, 3, 5 and so on, in step with i.
        for (int i = 0, v = 1, s = count; i < s; i++, v += 2) {
            final Object value = array[v];
            result += hashes[i] ^ ((value == null) ? 0 : value.hashCode());
        }
        return result;
    }

    /**
     * {@inheritDoc}
     * <p/>
     * <p>This implementation composes a string by iterating over its mappings.
     */
    @Override
    public String toString()
    {
        if (isEmpty()) {
            return "{}";
        }

        // The initial capacity is only a size guess of 28 characters per entry.
        final StringBuilder buffer = new StringBuilder(count * 28);
        buffer.append('{');
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            final Object key = keyAt(i);
            // A map that holds itself prints a placeholder here instead of calling its own
            // toString again without end.
            if (key != this) {
                buffer.append(key);
            }
            else {
                buffer.append("(this Map)");
            }
            buffer.append('=');
            final Object value = valueAt(i);
            if (value != this) {
                buffer.append(value);
            }
            else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
