/*
 * Holds up to capacity BitmapFont values by string key and drops the least recently used when
 * full. Each method takes the write lock, so keyQueue, which runs from oldest to newest use, and
 * valueMap change as one step.
 */
package com.cytaria.cache;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class LruRegionCache<K extends String, V extends com.badlogic.gdx.graphics.g2d.BitmapFont> {
    private ConcurrentLinkedQueue<K> keyQueue = new ConcurrentLinkedQueue<>();
    private ConcurrentHashMap<K, V> valueMap = new ConcurrentHashMap<>();
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    private Lock readLock = lock.readLock();
    private Lock writeLock = lock.writeLock();
    private int capacity = 0;

    public LruRegionCache(int capacity) {
        this.capacity = capacity;
    }

    /**
     * Lookup counts as use: a found key moves to the end of keyQueue, while a missing key returns
     * null without touching the order.
     */
    public V get(K key) {
        writeLock.lock();
        V v = null;
        try {
            if (valueMap.containsKey(key)) {
                // move the key to the tail so it is evicted last
                keyQueue.remove(key);
                v = valueMap.get(key);
                keyQueue.add(key);
            }
        } finally {
            writeLock.unlock();
        }
        return v;
    }

    public V put(K key, V value) {
        writeLock.lock();
        try {
            if (valueMap.containsKey(key)) {
                keyQueue.remove(key);
            }
            // evict the least recently used entries
            while (keyQueue.size() >= capacity) {
                K oldKey = keyQueue.poll();
                valueMap.remove(oldKey);
            }
            keyQueue.add(key);
            valueMap.put(key, value);
        } finally {
            writeLock.unlock();
        }
        return value;
    }

    public void clear() {
        writeLock.lock();
        try {
            valueMap.clear();
            keyQueue.clear();
        } catch (Exception e) {
        } finally {
            writeLock.unlock();
        }
    }
}
