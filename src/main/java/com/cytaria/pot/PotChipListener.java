/*
 * Callback that PotWidget fires once per pot winner, with that winner's animation delay and
 * duration.
 */
package com.cytaria.pot;

import com.cytaria.model.Player;

public interface PotChipListener {
    public void onChipSelected(Player player, float initialDelay, float duration);
}
