package com.alteren;

public interface be extends Releasable {
    boolean b(Throwable cause);

    ParentTask getParent();
}
