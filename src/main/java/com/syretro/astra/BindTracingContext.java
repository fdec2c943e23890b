/*
 * Wraps a Context so that service binds go through it. The bind override builds a label for the
 * target, logs it with the flags and a stack trace at warning level, then delegates. Unbind only
 * logs before delegating.
 */
package com.syretro.astra;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

/**
 * Logs every bindService() call from the app's own code, with the calling
 * stack, before passing it on to the wrapped context.
 */
public class BindTracingContext extends ContextWrapper {
    private static final String TAG = "BindTrace";

    public BindTracingContext(Context base) {
        super(base);
    }

    @Override
    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        ComponentName cn = service.getComponent();
        // An explicit component wins; an implicit intent is labelled by its action, and one with
        // neither logs as unknown.
        String svc = cn != null ? cn.flattenToShortString()
                   : service.getAction() != null ? "action:" + service.getAction()
                   : "unknown";
        Log.w(TAG, "bindService -> " + svc + "  flags=" + flags);
        // The Throwable is never thrown; it only captures the current call stack for the log.
        Log.w(TAG, Log.getStackTraceString(new Throwable("bindService callsite")));
        return super.bindService(service, conn, flags);
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        Log.w(TAG, "unbindService");
        super.unbindService(conn);
    }
}
