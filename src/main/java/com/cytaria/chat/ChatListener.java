package com.cytaria.chat;

/**
 * Interface to pass on delegation of chat messages
 */
public interface ChatListener {
    /**
     * Called from ChatView with raw, untrimmed, non-blank text.
     */
    void onChatMessage(String _chatMessgae);
}
