/*
 * Opens the WebView screens in Robolectric and checks which URL and headers each one loads, the
 * dialogs around them and the files they save, all against the test server's web folder.
 * Robolectric's WebView shadow records the last loaded URL, so tests read that instead of
 * rendering pages. agreement builds an AgreementActivity for a code, and loaded reads its URL.
 * fetch reads a page over HTTP, and saved finds the downloaded PDF.
 */
package com.alteria.live.ui.activity.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.webkit.WebView;

import com.alteria.live.BackendTestCase;
import com.alteria.live.R;
import com.alteria.live.ui.activity.CustomerServiceActivity;
import com.alteria.live.ui.activity.course.SeriesCourseDetailsActivity;
import com.alteria.live.ui.activity.pdf.PreviewPdfActivity;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The web screens: an agreement by its code, the PDF preview, the customer service QR, a row's own page. */
public class WebScreensTest extends BackendTestCase {

    @Test
    public void anAgreementLoadsTheServersPageForItsCodeAndTheBundledOneOffline() {
        // Online, the code goes into the server page's query string.
        assertEquals(server.url("/web/agreement.html?code=3"), loaded(agreement("3")));

        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline, so the bundled asset page loads
        // instead.
        shadowOf(network).setActiveNetworkInfo(null);
        assertEquals("file:///android_asset/privacy.html", loaded(agreement("4")));
    }

    @Test
    public void theContractShowsWithTheTokenAndTipsAndLeavingAsksFirst() {
        // The contract screen takes its token from the loginUser preference, set here as JSON.
        vip.devkit.library.SharedPreferencesUtils.setSP(app, "loginUser", "{\"user_token\":\"tok-9\",\"user_id\":\"9\"}");
        Intent intent = new Intent(app, ContractSignActivity.class)
                .putExtra("contract_url", server.url("/web/agreement.html?code=contract/HT9")).putExtra("contract_number", "HT9");
        ContractSignActivity sign = Robolectric.buildActivity(ContractSignActivity.class, intent).setup().get();
        WebView web = sign.findViewById(R.id.web_view);
        assertEquals(server.url("/web/agreement.html?code=contract/HT9"), shadowOf(web).getLastLoadedUrl());
        // The token goes out as the user-token header on the page request.
        assertEquals("tok-9", shadowOf(web).getLastAdditionalHttpHeaders().get("user-token"));
        // A tips dialog opens with the screen, and its sure button closes it.
        Dialog tips = ShadowDialog.getLatestDialog();
        tips.findViewById(R.id.tv_sure).performClick();
        assertFalse(tips.isShowing());

        // Back does not leave at once: it shows a dialog, and tv_cancel in that dialog finishes
        // the screen.
        sign.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(sign.isFinishing());
    }

    @Test
    public void thePdfPreviewDownloadsTheServersPdfWithItsProgressDialog() throws Exception {
        Intent intent = new Intent(app, PreviewPdfActivity.class).putExtra("url", server.url("/web/contract.pdf"));
        PreviewPdfActivity preview = Robolectric.buildActivity(PreviewPdfActivity.class, intent).setup().get();
        // The PDF is saved in external storage, where saved looks for it.
        File dir = Environment.getExternalStorageDirectory();
        // The progress dialog is shown during the download and dismissed when it ends, so a closed
        // latest dialog means the download is done.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        // The saved bytes must equal the file under stubs/server/web that the server serves.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/web/contract.pdf")), Files.readAllBytes(saved(dir).toPath()));
        assertFalse(preview.isFinishing());
    }

    @Test
    public void customerServiceSharesTheQrImageAndSavesIt() {
        CustomerServiceActivity service = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        // Runs posted main-looper work so the screen is set up before the share sheet opens.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        service.findViewById(R.id.ll_title_right).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.ll_qq).performClick();
        assertFalse(sheet.isShowing()); // QQ isn't installed: the share fails and the sheet closes

        // The sheet is opened again, since the failed share closed the first one.
        service.findViewById(R.id.ll_title_right).performClick();
        sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.iv_save).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Saving writes exactly one file into the yogaLive folder.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "yogaLive").list().length);
        assertFalse(sheet.isShowing());
    }

    @Test
    public void aSeriesDescriptionTabLoadsThePageWrittenFromItsRow() throws Exception {
        Intent intent = new Intent(app, SeriesCourseDetailsActivity.class).putExtra("series_number", "S1002");
        SeriesCourseDetailsActivity series = Robolectric.buildActivity(SeriesCourseDetailsActivity.class, intent).setup().get();
        // The tab's WebView appears and loads only after the series row arrives, so the wait
        // checks both.
        waitUntil(() -> findIn(series.getWindow().getDecorView(), WebView.class) != null
                && shadowOf(findIn(series.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl() != null);
        String page = shadowOf(findIn(series.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        assertEquals(server.url("/web/series_S1002.html"), page);
        assertTrue(fetch(page).contains("改善圆肩驼背的日常练习"));
        assertTrue(fetch(server.url("/web/news/1.html")).contains("钢琴比赛报名开始")); // a news item's, in its folder
        // A series with no page gets a 404 from the server.
        assertEquals(404, ((HttpURLConnection) new URL(server.url("/web/series_S9.html")).openConnection()).getResponseCode());
    }

    /**
     * Reads the whole body as UTF-8. try-with-resources closes the stream.
     */
    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private AgreementActivity agreement(String code) {
        Intent intent = new Intent(app, AgreementActivity.class).putExtra("AGREEMENT", code);
        return Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
    }

    /**
     * The URL last loaded into the agreement screen's WebView.
     */
    private static String loaded(AgreementActivity screen) {
        return shadowOf(findIn(screen.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
    }

    /**
     * listFiles returns null if the folder can't be listed. A null or empty match gives null, and
     * then the caller's toPath fails.
     */
    private static File saved(File dir) {
        File[] files = dir.listFiles((d, name) -> name.startsWith("pdf_file_"));
        return files == null || files.length == 0 ? null : files[0];
    }
}
