/*
 * Holds a target package name that both other methods read, so UpdatePackageName must run first.
 * One method checks whether a non-system app with that name is installed; the other opens the
 * system uninstall screen for it.
 */
package com.g.appuninstallerlibrary;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.List;

public class AppUninstaller {
    public String packageName;

    public void UpdatePackageName(String pName) {
        packageName = pName;
    }

    public boolean isPrintAppFound(Context c) {
        boolean isFound = false;
        final PackageManager pm = c.getPackageManager();
        List<ApplicationInfo> list = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo appInfo : list) {
            // System apps are skipped, so an installed system package still yields false. A null
            // name also yields false, since equals never matches it.
            if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                if (appInfo.packageName.equals(packageName)){
                    isFound = true;
                }
            }
        }
        return isFound;
    }
    public void UninstallPackage(Context c)
    {
        Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
        intent.setData(Uri.parse("package:" + packageName));
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK;

        intent.setFlags(flags);
        c.startActivity(intent);
    }
}
