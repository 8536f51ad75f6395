package com.melvaren.enpi.mytracks;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
