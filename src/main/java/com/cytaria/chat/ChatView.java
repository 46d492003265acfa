package com.cytaria.chat;

import com.badlogic.gdx.f.a.b.f;
import com.badlogic.gdx.f.a.b.h;
import com.badlogic.gdx.f.a.b.j;
import com.badlogic.gdx.f.a.b.r;
import com.badlogic.gdx.f.a.c.n;
import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.f.a.g;
import com.badlogic.gdx.f.a.i;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.utils.a_2;
import com.cytaria.core.TableAssets;
import com.cytaria.helper.DebugLog;

/**
 * Chat panel with a background, a scrollable message list, an input field and a send button.
 * Non-blank typed text is forwarded to the ChatListener.
 */
public class ChatView extends e {

    private static final String TAG = "a";
    ChatListener listener;

    private f background;
    private f sendButton;
    private h messageList;
    private j scrollPane;
    private r inputField;

    /**
     * Messages accumulate for the life of the view, and the full list is passed to messageList
     * again on every add.
     */
    private a_2<String> messages = new a_2<String>();

    public ChatView(ChatListener _listener) {
        listener = _listener;
        h.a_2 style = new h.a_2();

        //background
        background = new f(TableAssets.textures.a("chat_bg"));
        background.a(0, 0);
        background.c(TableAssets.leaderboardWidth, TableAssets.leaderboardHeight);
        c(background);

        //message list
        style.d = new n(new com.badlogic.gdx.graphics.g2d.j(TableAssets.textures.a("chat_selected")));
        style.d.d(10);
        style.a = TableAssets.fonts.a("roboto_medium_white");
        messageList = new h(style);
        // The list area and pane take 0.87 of the height, and the field row starts at 0.88. With
        // height 500 the pane is 435 tall and the field sits at y 440.
        messageList.c(TableAssets.leaderboardWidth, TableAssets.leaderboardHeight * 0.87f);

        //scroll pane
        j.a_2 scrollStyle = new j.a_2();

        scrollStyle.e = new n(new com.badlogic.gdx.graphics.g2d.j(TableAssets.textures.a("chat_vscroll_bg")));
        scrollStyle.f = new n(new com.badlogic.gdx.graphics.g2d.j(TableAssets.textures.a("chat_vscroll_knob")));
        messageList.a(i.disabled);
        messageList.d(-1);
        scrollPane = new j(messageList, scrollStyle);
        a(0, 0);
        c(TableAssets.leaderboardWidth, TableAssets.leaderboardHeight);
        scrollPane.c(TableAssets.leaderboardWidth, TableAssets.leaderboardHeight * 0.87f);
        c(scrollPane);

        //send button
        float padding = TableAssets.leaderboardHeight * 0.1f;
        // With width 400 and height 500: padding 50, sendButtonX 310, field width 300, and the
        // button at x 340.
        float sendButtonX = TableAssets.leaderboardWidth - 40 - padding;

        m sendIconTexture = TableAssets.textures.a("chat_field_send");
        sendIconTexture.a(m.a_2.Linear, m.a_2.Linear);
        sendButton = new f(new com.badlogic.gdx.graphics.g2d.j(sendIconTexture));
        sendButton.c(TableAssets.avatarCircle, TableAssets.avatarSize);
        sendButton.a(sendButtonX + 30, TableAssets.leaderboardHeight * 0.88f + (padding / 2 - TableAssets.avatarCircle / 2));
        // Tapping send and pressing enter run the same steps: read the text, send it, empty the
        // field and restore the hint. The tap always reports handled, even when the text is blank.
        sendButton.a(new g() {
            @Override
            public boolean a(com.badlogic.gdx.f.a.f _event, float _x, float _y, int _pointer, int _button) {

                try {
                    if(inputField != null){
                        String msg = inputField.T();
                        sendUserMessage(msg);
                        inputField.c("");
                        inputField.b(" Type your message here..");
                        com.badlogic.gdx.g.d.a(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return true;
            }
        });
        c(sendButton);

        //text field

        r.g fieldStyle = new r.g();
        n n = new n(new com.badlogic.gdx.graphics.g2d.j(TableAssets.textures.a("chat_field_bg")));
        fieldStyle.e = n;
        fieldStyle.a = TableAssets.fonts.a("roboto_medium_white");
        fieldStyle.b = com.badlogic.gdx.graphics.b_2.c;
        fieldStyle.h = new n(new com.badlogic.gdx.graphics.g2d.j(TableAssets.textures.a("chat_field_cursor")));
        fieldStyle.i = new n(new com.badlogic.gdx.graphics.g2d.j(TableAssets.textures.a("chat_field_cursor")));

        inputField = new r("", fieldStyle);
        inputField.b(" Type your message here..");

        inputField.c(sendButtonX - 10, padding);
        inputField.a(20, TableAssets.leaderboardHeight * 0.88f);
        inputField.a(new r.f() {
            @Override
            public void a(r textField, char c) {

                // Either a newline or a carriage return sends the message.
                if(c == '\n' || c== '\r'){

                        if(textField != null) {
                            try {
                                String msg = textField.T();
                                sendUserMessage(msg);
                                textField.c("");
                                textField.b(" Type your message here..");
                                com.badlogic.gdx.g.d.a(false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                }
            }
        });
        c(inputField);
    }

    public void applyOrientation(TableAssets.Orientation type, float speed) {


        b();

        float width = 0, height = 0;

        switch (type) {
            case PORTRAIT:
                g(90);
                a(2160, 0);
                width = TableAssets.fullScreenWidth;
                height = TableAssets.fullScreenHeight;
                break;
            case LANDSCAPE:
                g(0);
                a(0, 0);
                width = TableAssets.leaderboardWidth;
                height = TableAssets.leaderboardHeight;
                break;
            default:
                return;
        }
        c(width, height);
    }

    public void addUserMessage(String user, String message) {
        DebugLog.write(TAG, "user message : " + user + " " + message);
        // Lines start with three spaces, e.g. "   user1 : hi". Dealer lines carry no name.
        messages.a(String.format("   %s : %s", user, message));
        messageList.a(messages);
        messageList.d(-1);
        scrollPane.d_();
        scrollPane.c(0, 0, 0, 0);
    }
    @Override
    public void a(boolean _visible) {
        super.a(_visible);
        if(!_visible){
            com.badlogic.gdx.g.d.a(false);
        }
    }
    public void addDealerMessage(String dealerMessage) {
        DebugLog.write(TAG, " dealer message : " + dealerMessage);
        messages.a(String.format("   %s", dealerMessage));
        messageList.a(messages);
        messageList.d(-1);
        scrollPane.d_();
        scrollPane.c(0, 0, 0, 0);
    }

    /**
     * Null, empty and whitespace-only text is dropped, and so is anything sent with no listener.
     * Text that passes is forwarded untrimmed.
     */
    public void sendUserMessage(String _message) {
        DebugLog.write(TAG, "emitUserChat, msg : " + _message);
        if (_message != null && !_message.trim().isEmpty()) {
            if (listener != null) {
                listener.onChatMessage(_message);
            }
        }
    }
}
