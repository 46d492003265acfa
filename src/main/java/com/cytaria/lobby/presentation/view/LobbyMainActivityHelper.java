package com.cytaria.lobby.presentation.view;

import com.cytaria.lobby.presentation.base.LobbyMainPresenter;

public final class LobbyMainActivityHelper {

    /**
     * Writes the presenter straight into the activity's field.
     */
    public static void setPresenter(LobbyMainActivity activity, LobbyMainPresenter presenter) {
        activity.presenter = presenter;
    }
}
