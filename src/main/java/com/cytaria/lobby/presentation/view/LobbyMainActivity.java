package com.cytaria.lobby.presentation.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cytaria.application.Pocket52App;
import com.cytaria.lobby.presentation.base.LobbyMainPresenter;

/**
 * The lobby: listings, cashier, profile. The component fills presenter on create.
 */
public class LobbyMainActivity extends AppCompatActivity {

    LobbyMainPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Pocket52App.getInstance().getComponent().injectLobbyMainActivity(this);
    }
}
