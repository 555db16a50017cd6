/*
 * Five lifecycle hooks: start, resume, pause, stop and destroy.
 */
package com.evbetra.base;

public interface ScreenLifecycle {
    void start();
    void resume();
    void pause();
    void stop();
    void destroy();
}
