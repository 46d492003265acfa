/*
 * Contract for injecting activities: an implementation such as LobbyComponentImpl gives each lobby
 * or login activity its presenter.
 */
package com.cytaria.di;

import com.cytaria.lobby.presentation.view.LobbyMainActivity;
import com.cytaria.onboarding.presentation.view.LoginActivity;

public interface ActivityInjector {

  void injectLobbyMainActivity(LobbyMainActivity activity);

  void injectLoginActivity(LoginActivity activity);
}
