/*
 * Robolectric tests for WebActivity and KWebviewActivity, with a TestServer running for each test.
 * Each viewer is built from the intent the login screen starts when one of its policy links is
 * clicked. The tests check the web viewer's title and loaded URL. They also check that the PDF
 * viewer saves the served file to its cache and shows one child, and that it shows a failure toast
 * and finishes when the file is not found.
 */
package com.activity.base;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.activity.account.AALoginActivity;
import com.eltaza.data.NetUrl;
import com.iot.agent.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import server.TestServer;

import static com.activity.account.AALoginActivityTest.click;
import static com.activity.account.AALoginActivityTest.next;
import static com.activity.account.AALoginActivityTest.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web and PDF viewers, opened from the login screen's policy links. */
@RunWith(RobolectricTestRunner.class)
public class ViewersTest {
    private TestServer server;

    @Before
    public void startServer() throws IOException {
        server = TestServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Uses the login helpers to open the login screen, click the given link and return the intent
     * it starts, so each viewer receives exactly the extras the app sends.
     */
    private static Intent link(int id) {
        AALoginActivity login = open();
        click(login, id);
        return next(login);
    }

    @Test
    public void webViewerLoadsThePageItIsGiven() {
        WebActivity web = Robolectric.buildActivity(WebActivity.class, link(R.id.it_checkPolicy2)).setup().get();
        web.windowInitialized();
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(NetUrl.PDFFileUserAgreement, shadowOf((WebView) web.findViewById(R.id.wb_content)).getLastLoadedUrl());
    }

    @Test
    public void pdfViewerDownloadsAndShowsTheFileItIsGiven() throws IOException {
        KWebviewActivity pdf = Robolectric.buildActivity(KWebviewActivity.class, link(R.id.it_checkPolicy1)).setup().get();
        pdf.windowInitialized();
        assertEquals("用户协议", ((TextView) pdf.findViewById(R.id.tv_title)).getText().toString());
        ViewGroup root = pdf.findViewById(R.id.remote_pdf_root);
        // The download runs asynchronously, so the test waits until the PDF container gains its
        // single child.
        TestServer.waitFor(() -> root.getChildCount() == 1);
        // The cached copy must match, byte for byte, the stub file the TestServer serves.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/pages/userAgreement.pdf").toPath()),
                Files.readAllBytes(new File(pdf.getCacheDir(), "userAgreement.pdf").toPath()));
    }

    @Test
    public void pdfViewerSaysWhenTheFileCannotBeHadAndCloses() {
        Intent intent = link(R.id.it_checkPolicy1);
        // Only the file name in the URL is changed, so the request reaches the same server but
        // asks for a file it does not have.
        intent.putExtra("Intent_Data", NetUrl.PDFFileUserAgreement2.replace("userAgreement.pdf", "missing.pdf"));
        KWebviewActivity pdf = Robolectric.buildActivity(KWebviewActivity.class, intent).setup().get();
        pdf.windowInitialized();
        TestServer.waitFor(() -> "加载失败".equals(TestServer.toast(pdf)));
        // Advancing the main looper 1500 ms after the toast gives the viewer time to close itself,
        // which the next line checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(pdf.isFinishing());
    }
}
