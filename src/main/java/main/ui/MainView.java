package main.ui;

/**
 * An interface for the View passed to {@link MainPresenter}.
 */
public interface MainView {

}
