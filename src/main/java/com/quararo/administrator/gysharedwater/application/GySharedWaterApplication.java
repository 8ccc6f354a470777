/*
 * Application class: LitePal's own setup runs in super.onCreate, after which Bugly crash reporting
 * is started with debug mode on.
 */
package com.quararo.administrator.gysharedwater.application;

import com.tencent.bugly.crashreport.CrashReport;

import org.litepal.LitePalApplication;

public class GySharedWaterApplication extends LitePalApplication{
    @Override
    public void onCreate() {
        super.onCreate();
        CrashReport.initCrashReport(this.getApplicationContext(), "", true);
    }
}
