/*
 * Turns a tournament message into a DialogState. The message key becomes the title, and the
 * payload's duration, message text and show flag fill the rest. A message with a null payload
 * throws.
 */
package com.cytaria.mapper;

import com.cytaria.lobby.entity.TournamentMessageEntity;
import com.cytaria.popup.DialogState;

public class TournamentMessageMapper {

    public DialogState map(TournamentMessageEntity messageEntity)
    {
        DialogState dialogState = new DialogState();
        dialogState.setTitle(messageEntity.getKey());
        dialogState.setDuration(messageEntity.getPayload().getDuration());
        dialogState.setMessage(messageEntity.getPayload().getMessage());
        dialogState.setVisible(messageEntity.getPayload().isShow());
        return dialogState;
    }
}
