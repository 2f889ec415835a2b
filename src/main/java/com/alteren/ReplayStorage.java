package com.alteren;

/**
 * What LinkedReplayBuffer stores and replays; stands for RxJava's package-private
 * ObservableReplay.ReplayBuffer.
 */
public interface ReplayStorage {
    void next(Object value);

    void error(Throwable error);

    void complete();

    void replay(ReplayCursor cursor);
}
