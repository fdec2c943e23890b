package com.syretro.astra;

import android.app.Application;
import android.content.Context;

/** The app's start: wraps its base context so that service binds are traced. */
public class AstraApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(new BindTracingContext(base));
    }
}
