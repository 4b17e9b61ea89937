// Stand-in of the Channel messenger SDK (outside code, not served): a keyed collection of a store.
package com.dordavel.channel.plugin.android.store;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class MapState<K, V> extends Observable<Map<K, V>> {

    private final Map<K, V> map = new LinkedHashMap<>();

    @Override
    public Map<K, V> get() {
        return Collections.unmodifiableMap(map);
    }

    public Collection<V> values() {
        return get().values();
    }

    public void put(K key, V value) {
        map.put(key, value);
        notifyChanged();
    }

    public void removeByKey(K key) {
        if (map.remove(key) != null) {
            notifyChanged();
        }
    }

    public void clear() {
        map.clear();
        notifyChanged();
    }
}
