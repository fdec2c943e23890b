/*
 * Checks that service binds through the test application's context leave warnings under the
 * BindTrace tag. Each bind is expected to log a target line, then a callsite stack trace, and each
 * unbind logs one line. The tests read these through ShadowLog and also check that the calls still
 * reach the real context.
 */
package com.syretro.astra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BindTracingContextTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ServiceConnection conn = new ServiceConnection() {
        @Override public void onServiceConnected(ComponentName name, IBinder service) {}
        @Override public void onServiceDisconnected(ComponentName name) {}
    };

    /**
     * Gathers every BindTrace message logged so far in the test, and fails if any of them is not
     * at WARN level.
     */
    private List<String> traced() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BindTrace")) {
            assertEquals(Log.WARN, item.type);
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void tracesBindAndUnbindOfTheAppsOwnCode() {
        Intent intent = new Intent().setClassName("com.syretro.astra", "com.syretro.astra.SyncService");
        assertTrue(app.bindService(intent, conn, Context.BIND_AUTO_CREATE));
        app.unbindService(conn);
        List<String> lines = traced();
        // Expects three lines in order: the bind target, the callsite trace logged with a
        // Throwable, and the unbind.
        assertEquals(3, lines.size());
        // BIND_AUTO_CREATE is 1, hence flags=1, and the component is printed in short form.
        assertEquals("bindService -> com.syretro.astra/.SyncService  flags=1", lines.get(0));
        assertTrue(lines.get(1).startsWith("java.lang.Throwable: bindService callsite"));
        assertEquals("unbindService", lines.get(2));
        // Shows that the unbind was passed on to the wrapped context.
        assertEquals(List.of(conn), shadowOf(app).getUnboundServiceConnections());
    }

    @Test
    public void labelsImplicitIntentsByActionElseUnknown() {
        app.bindService(new Intent("com.example.SYNC").setPackage("com.example"), conn, 0);
        app.bindService(new Intent().setPackage("com.example"), conn, 0);
        List<String> lines = traced();
        assertEquals("bindService -> action:com.example.SYNC  flags=0", lines.get(0));
        // Index 2 because the first bind's callsite trace sits at index 1; with no component and
        // no action, the package alone is not used as a label.
        assertEquals("bindService -> unknown  flags=0", lines.get(2));
    }
}
