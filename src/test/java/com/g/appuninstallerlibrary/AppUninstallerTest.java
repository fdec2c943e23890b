/*
 * Checks, under Robolectric's fake package manager, how AppUninstaller finds a named print app and
 * asks to uninstall it. The helper installs fake packages, each test sets the name with
 * UpdatePackageName and then calls isPrintAppFound or UninstallPackage, and each reads the shadows
 * to see the result.
 */
package com.g.appuninstallerlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUninstallerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppUninstaller uninstaller = new AppUninstaller();

    /**
     * Registers a fake package whose ApplicationInfo flags decide whether it counts as a system
     * app, for example FLAG_SYSTEM versus 0.
     */
    private void install(String name, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void findsAnInstalledUserApp() {
        install("com.example.print", 0);
        uninstaller.UpdatePackageName("com.example.print");
        assertTrue(uninstaller.isPrintAppFound(app));
    }

    @Test
    public void skipsSystemAppsAbsentAppsAndAnUnsetName() {
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM);
        install("com.example.print", 0);
        // No name has been set yet, so the lookup fails even though a user app is installed.
        assertFalse(uninstaller.isPrintAppFound(app));
        uninstaller.UpdatePackageName("com.example.system");
        assertFalse(uninstaller.isPrintAppFound(app));
        uninstaller.UpdatePackageName("com.example.absent");
        assertFalse(uninstaller.isPrintAppFound(app));
    }

    @Test
    public void opensTheUninstallScreen() {
        // Nothing is installed here, so the uninstall request is expected whether or not the
        // package exists.
        uninstaller.UpdatePackageName("com.example.print");
        uninstaller.UninstallPackage(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, started.getAction());
        assertEquals("package:com.example.print", started.getDataString());
        assertTrue(started.getBooleanExtra(Intent.EXTRA_RETURN_RESULT, false));
        // Compares the flags exactly, so any extra flag on the intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags());
    }
}
