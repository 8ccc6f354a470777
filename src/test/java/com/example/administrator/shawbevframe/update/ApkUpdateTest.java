package com.example.administrator.shawbevframe.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.start.Host;

/**
 * The update job from the start: the main screen's version check (5) finds version 2 on the server, the
 * prompt shows it, and the download goes through ApkLoadDialog (forced) or ApkUpdateService (optional).
 */
@RunWith(RobolectricTestRunner.class)
public class ApkUpdateTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = Host.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void forcedUpdateDownloadsAndOffersInstall() throws Exception {
        launchWithNewVersion(1, "app.apk");
        host.tap("btn_right");
        waitFor(() -> "立即安装".equals(host.text("btn_download_or_install")));

        assertEquals("安装包大小：78.00B", host.text("txv_apk_size"));
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/files/app.apk").toPath()),
                Files.readAllBytes(new File(ApkFileUtils.getApkFilePath(host.app)).toPath()));
        assertInstallerOpened();
        host.controller().recreate();   // e.g. turned: the restored dialog still offers the install
        host.settle();
        assertEquals("立即安装", host.text("btn_download_or_install"));
        host.tap("btn_download_or_install");
        assertInstallerOpened();
    }

    @Test
    public void optionalUpdateThroughTheServiceEndsInTheCompleteDialog() throws Exception {
        launchWithNewVersion(0, "app.apk");
        host.tap("btn_right");
        host.startNextService();
        waitFor(() -> host.texts().contains("新版本已下载完成，是否立即安装？"));

        host.tap("btn_right");
        assertInstallerOpened();
    }

    @Test
    public void failedDownloadShowsTheErrorDialogAndRetries() throws Exception {
        launchWithNewVersion(0, "none.apk");
        host.tap("btn_right");
        host.startNextService();
        waitFor(() -> host.texts().contains("错误编码:404"));

        // 重试: the dialog closes, the service downloads again and a new error dialog shows
        Dialog first = ShadowDialog.getLatestDialog();
        host.tap("btn_right");
        waitFor(() -> ShadowDialog.getLatestDialog() != first && host.texts().contains("错误编码:404"));
        assertFalse(first.isShowing());
    }

    /** Version 2 ("2.0") on the server, its download at {base}files/file; the main screen shows the prompt. */
    private void launchWithNewVersion(int enforcement, String file) throws Exception {
        JsonArray versions = host.server.state().table("versions");
        JsonObject v = versions.get(0).getAsJsonObject().deepCopy();
        v.addProperty("versionId", 2);
        v.addProperty("versionNum", 2);
        v.addProperty("versionName", "2.0");
        v.addProperty("versionDesc", "修复已知问题");
        v.addProperty("enforcement", enforcement);
        v.addProperty("downUrl", v.get("downUrl").getAsString().replace("app.apk", file));
        versions.add(v);
        host.guideSeen();
        host.launch();
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("发现新版本 2.0") && texts.contains("更新内容：\n修复已知问题"));
    }

    /** The system installer was asked for the downloaded file, through the FileProvider. */
    private void assertInstallerOpened() {
        Intent intent = shadowOf(host.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals("com.quararo.administrator.gysharedwater.fileprovider", intent.getData().getAuthority());
    }

    /** Runs the main looper until the download's result has shown (at most 10 s). */
    private void waitFor(BooleanSupplier shown) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !shown.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not shown: " + host.texts());
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
