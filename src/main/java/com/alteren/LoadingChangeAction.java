package com.alteren;

/**
 * Main thread step of ReactiveViewModel.setLoading: publishes the new loading state.
 */
public final class LoadingChangeAction implements Runnable {
    public final ReactiveViewModel viewModel;
    public final boolean loading;

    public LoadingChangeAction(ReactiveViewModel viewModel, boolean loading) {
        this.viewModel = viewModel;
        this.loading = loading;
    }

    @Override
    public void run() {
        viewModel.loadingState.setValue(loading);
    }
}
