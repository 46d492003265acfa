/*
 * Callback interface that receives either a parsed HandIdInfo or a raw hand-id string.
 */
package com.cytaria.network.entity.handreplayer;

public interface HandIdInfoListener {
    void onHandIdInfo(HandIdInfo hand);
    void onHandId(String handId);
}
