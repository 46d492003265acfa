/*
 * Callbacks the notes dialog fires from Save and Delete with the selected player.
 */
package com.cytaria.notes;

import com.cytaria.seat.PlayerInfo;

public interface NotesListener {
    void onSave(PlayerInfo context);
    void onDelete(PlayerInfo player);
}
