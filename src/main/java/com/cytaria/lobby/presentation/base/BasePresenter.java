package com.cytaria.lobby.presentation.base;

/**
 * Holds at most one view. setView replaces it, and LobbyMainPresenter passes null to drop it.
 */
public class BasePresenter<V extends BasePresenter.MvpView> {

  private V view;

  public V getView() {
    return view;
  }

  /**
   * Attaches view to presenter.
   *
   * @param view attached views
   */
  public void setView(V view) {
    this.view = view;
  }

  /**
   * Hook for subclasses; does nothing by default.
   */
  public void detach() {
  }

  public interface MvpView {

    // Show the loading view
    void showLoading();

    // Hide the loading view
    void hideLoading();
  }
}
