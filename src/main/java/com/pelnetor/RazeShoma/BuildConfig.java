package com.pelnetor.RazeShoma;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
