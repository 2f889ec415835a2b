package com.alteren;

/**
 * Main thread step of ReactiveViewModel.postOnMainThread: publishes the event on the view model's
 * errorState.
 */
public final class PostEventAction implements Runnable {
    public final int kind;
    public final ReactiveViewModel viewModel;
    public final UiEvent event;

    public PostEventAction(int kind, ReactiveViewModel viewModel, UiEvent event) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.event = event;
    }

    @Override
    public void run() {
        viewModel.errorState.setValue(event);
    }
}
