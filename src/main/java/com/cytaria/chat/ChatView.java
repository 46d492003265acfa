/*
 * Chat panel with a scrolling message list, a text field and a send icon. Typed text leaves
 * through sendUserMessage, either from a touch on the icon or from Enter in the field. Non-blank
 * text is passed to the ChatListener and is not added to the list here. Lines enter the list only
 * through addUserMessage and addDealerMessage, which append to a shared string array, hand it to
 * the list and scroll to the newest line. applyOrientation switches the group between its
 * landscape panel size and a rotated full-screen layout.
 */
package com.cytaria.chat;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;
import com.cytaria.core.TableAssets;
import com.cytaria.helper.DebugLog;

public class ChatView extends Group {

    private static final String TAG = "a";
    /**
     * Receives each non-blank message the user sends; when it is null, sends are dropped.
     */
    ChatListener listener;

    private Image background;
    private Image sendButton;
    private List messageList;
    private ScrollPane scrollPane;
    private TextField inputField;

    /**
     * Backing store for the list. Every line is kept, and the whole array is handed to the List on
     * each addition.
     */
    private Array<String> messages = new Array<String>();

    public ChatView(ChatListener _listener) {
        listener = _listener;
        List.ListStyle style = new List.ListStyle();

        //background
        background = new Image(TableAssets.textures.get("chat_bg"));
        background.setPosition(0, 0);
        background.setSize(TableAssets.leaderboardWidth, TableAssets.leaderboardHeight);
        addActor(background);

        //message list
        style.selection = new TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(TableAssets.textures.get("chat_selected")));
        style.selection.setBottomHeight(10);
        style.font = TableAssets.fonts.get("roboto_medium_white");
        messageList = new List(style);
        // The list and scroll pane take the lower 87% of the panel, leaving the top strip for the
        // input field and send icon.
        messageList.setSize(TableAssets.leaderboardWidth, TableAssets.leaderboardHeight * 0.87f);

        //scroll pane
        ScrollPane.ScrollPaneStyle scrollStyle = new ScrollPane.ScrollPaneStyle();

        scrollStyle.vScroll = new TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(TableAssets.textures.get("chat_vscroll_bg")));
        scrollStyle.vScrollKnob = new TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(TableAssets.textures.get("chat_vscroll_knob")));
        // Touch is disabled and the selection cleared so tapping a line never highlights it.
        messageList.setTouchable(Touchable.disabled);
        messageList.setSelectedIndex(-1);
        // The list is shown through the scroll pane, and only the pane is added to the group.
        scrollPane = new ScrollPane(messageList, scrollStyle);
        setPosition(0, 0);
        setSize(TableAssets.leaderboardWidth, TableAssets.leaderboardHeight);
        scrollPane.setSize(TableAssets.leaderboardWidth, TableAssets.leaderboardHeight * 0.87f);
        addActor(scrollPane);

        //send button
        float padding = TableAssets.leaderboardHeight * 0.1f;
        float sendButtonX = TableAssets.leaderboardWidth - 40 - padding;

        Texture sendIconTexture = TableAssets.textures.get("chat_field_send");
        // Linear filtering smooths the icon when it is scaled to the button size.
        sendIconTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        sendButton = new Image(new com.badlogic.gdx.graphics.g2d.TextureRegion(sendIconTexture));
        sendButton.setSize(TableAssets.avatarCircle, TableAssets.avatarSize);
        // The icon sits 30 to the right of sendButtonX and is shifted from the field's mid-height
        // by half of avatarCircle.
        sendButton.setPosition(sendButtonX + 30, TableAssets.leaderboardHeight * 0.88f + (padding / 2 - TableAssets.avatarCircle / 2));
        sendButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent _event, float _x, float _y, int _pointer, int _button) {

                try {
                    if(inputField != null){
                        String msg = inputField.getText();
                        sendUserMessage(msg);
                        // After a send, the field is emptied, its hint restored and the on-screen
                        // keyboard hidden, even when the text was blank and nothing was sent.
                        inputField.setText("");
                        inputField.setMessageText(" Type your message here..");
                        com.badlogic.gdx.Gdx.input.setOnscreenKeyboardVisible(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Returning true claims the touch, so scene2d keeps sending the rest of that
                // gesture to this listener.
                return true;
            }
        });
        addActor(sendButton);

        //text field

        TextField.TextFieldStyle fieldStyle = new TextField.TextFieldStyle();
        TextureRegionDrawable n = new TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(TableAssets.textures.get("chat_field_bg")));
        fieldStyle.background = n;
        fieldStyle.font = TableAssets.fonts.get("roboto_medium_white");
        fieldStyle.fontColor = com.badlogic.gdx.graphics.Color.WHITE;
        fieldStyle.cursor = new TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(TableAssets.textures.get("chat_field_cursor")));
        fieldStyle.selection = new TextureRegionDrawable(new com.badlogic.gdx.graphics.g2d.TextureRegion(TableAssets.textures.get("chat_field_cursor")));

        inputField = new TextField("", fieldStyle);
        inputField.setMessageText(" Type your message here..");

        // The field runs from x = 20 to sendButtonX + 10, leaving a 20-pixel gap before the icon,
        // and sits just above the list's top edge.
        inputField.setSize(sendButtonX - 10, padding);
        inputField.setPosition(20, TableAssets.leaderboardHeight * 0.88f);
        inputField.setTextFieldListener(new TextField.TextFieldListener() {
            @Override
            public void keyTyped(TextField textField, char c) {

                // Both '\n' and '\r' count as Enter and trigger the same steps as the send icon.
                if(c == '\n' || c== '\r'){

                        if(textField != null) {
                            try {
                                String msg = textField.getText();
                                sendUserMessage(msg);
                                textField.setText("");
                                textField.setMessageText(" Type your message here..");
                                com.badlogic.gdx.Gdx.input.setOnscreenKeyboardVisible(false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                }
            }
        });
        addActor(inputField);
    }

    public void applyOrientation(TableAssets.Orientation type, float speed) {


        // Any running action is stopped; the layout below applies at once, without animation.
        clearActions();

        float width = 0, height = 0;

        switch (type) {
            case PORTRAIT:
                // A quarter turn about the group's origin, with the group then shifted to x =
                // 2160.
                setRotation(90);
                setPosition(2160, 0);
                width = TableAssets.fullScreenWidth;
                height = TableAssets.fullScreenHeight;
                break;
            case LANDSCAPE:
                setRotation(0);
                setPosition(0, 0);
                width = TableAssets.leaderboardWidth;
                height = TableAssets.leaderboardHeight;
                break;
            default:
                return;
        }
        // Only the group's own bounds change; the children keep the sizes and positions set in the
        // constructor.
        setSize(width, height);
    }

    public void addUserMessage(String user, String message) {
        DebugLog.write(TAG, "user message : " + user + " " + message);
        // For example, user "player1" with "hi" becomes "   player1 : hi"; the three leading
        // spaces indent every line.
        messages.add(String.format("   %s : %s", user, message));
        messageList.setItems(messages);
        // The selection is cleared after each item change so no line shows the highlight.
        messageList.setSelectedIndex(-1);
        // Layout runs first so the pane knows the list's new height before scrolling. In scene2d's
        // y-up coordinates, (0, 0) is the list's bottom edge, where the newest line sits.
        scrollPane.layout();
        scrollPane.scrollTo(0, 0, 0, 0);
    }
    @Override
    public void setVisible(boolean _visible) {
        super.setVisible(_visible);
        // Hiding the panel also hides the on-screen keyboard, so it does not stay open without a
        // visible field.
        if(!_visible){
            com.badlogic.gdx.Gdx.input.setOnscreenKeyboardVisible(false);
        }
    }
    public void addDealerMessage(String dealerMessage) {
        DebugLog.write(TAG, " dealer message : " + dealerMessage);
        // Dealer lines get the same indent but no name prefix.
        messages.add(String.format("   %s", dealerMessage));
        messageList.setItems(messages);
        messageList.setSelectedIndex(-1);
        scrollPane.layout();
        scrollPane.scrollTo(0, 0, 0, 0);
    }

    public void sendUserMessage(String _message) {
        DebugLog.write(TAG, "emitUserChat, msg : " + _message);
        // Null, empty or whitespace-only text is dropped; any other text goes to the listener
        // untrimmed.
        if (_message != null && !_message.trim().isEmpty()) {
            if (listener != null) {
                listener.onChatMessage(_message);
            }
        }
    }
}
