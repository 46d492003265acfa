/*
 * Caches up to capacity Texture values keyed by string, evicting the least recently used. keyQueue
 * records use order from oldest to newest alongside valueMap, and get, put and clear each hold the
 * write lock so both structures stay in step.
 */
package com.cytaria.cache;

import com.badlogic.gdx.graphics.Texture;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class LruTextureCache<K extends String, V extends Texture> {
    private ConcurrentLinkedQueue<K> keyQueue = new ConcurrentLinkedQueue<>();
    private ConcurrentHashMap<K, V> valueMap = new ConcurrentHashMap<>();
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    private Lock readLock = lock.readLock();
    private Lock writeLock = lock.writeLock();
    private int capacity = 0;

    public LruTextureCache(int capacity) {
        this.capacity = capacity;
    }

    /**
     * Reading a present key refreshes it to the newest position; an absent key gives null.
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

    public V put(K key, V texture) {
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
            valueMap.put(key, texture);
        } finally {
            writeLock.unlock();
        }
        return texture;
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
