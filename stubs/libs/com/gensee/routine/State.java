/*
 * Stand-in for the Gensee live-class SDK (a live-video/document service, not rebuilt): the
 * room's broadcast state as one byte.
 */
package com.gensee.routine;

public class State {
    /** The room is open and broadcasting. */
    public static final byte S_RUNNING = 1;

    private final byte value;

    public State(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }
}
