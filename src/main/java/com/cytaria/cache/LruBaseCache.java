/*
 * Keeps at most capacity Sound values by string key and evicts the least recently used. keyQueue
 * orders keys from oldest to newest use and valueMap holds the values; get, put and clear all take
 * the write lock, so the queue and the map change together and a get reorders the queue under the
 * same lock.
 */
package com.cytaria.cache;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class LruBaseCache<K extends String, V extends com.badlogic.gdx.audio.Sound> {
    private ConcurrentLinkedQueue<K> keyQueue = new ConcurrentLinkedQueue<>();
    private ConcurrentHashMap<K, V> valueMap = new ConcurrentHashMap<>();
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    private Lock readLock = lock.readLock();
    private Lock writeLock = lock.writeLock();
    private int capacity = 0;

    public LruBaseCache(int capacity) {
        this.capacity = capacity;
    }

    /**
     * A hit moves the key to the tail; a miss returns null and leaves the order as it is.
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
