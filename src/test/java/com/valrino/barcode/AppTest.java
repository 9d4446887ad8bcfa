/*
 * Runs each screen of the barcode app under Robolectric and checks navigation, toasts, dialogs and
 * views through Robolectric shadows. Helpers start an activity fully, move the main looper's
 * clock, pop the next started intent and feed a code to a screen's BarcodeFragment as if the
 * camera had read it. Tests share static state, the FirebaseAuth user field and the released-tone
 * counter, and both are reset before each test so test order does not matter.
 */
package com.valrino.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.ToneGenerator;
import android.os.Looper;
import android.view.View;

import com.firebase.ui.auth.KickoffActivity;
import com.google.android.gms.vision.barcode.Barcode;
import com.firebase.ui.auth.data.model.FlowParameters;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;

import xyz.belvi.mobilevisionbarcodescanner.BarcodeFragment;

/** Each screen's job, run through the app's own activities with the stand-ins of stubs/. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.ReleasedToneGenerator.class)
public class AppTest {
    /** Counts the beeps' tone generators that are released. */
    @Implements(ToneGenerator.class)
    public static class ReleasedToneGenerator extends ShadowToneGenerator {
        /**
         * Static so the count spans every shadow instance; reset in signedOut before each test.
         */
        static int released;

        @Implementation
        protected void release() {
            // Replaces release with counting alone; the tests expect one release about 200 ms
            // after a scan's beep.
            released++;
        }
    }

    @Before
    public void signedOut() {
        // Every test starts signed out; tests that need a user set one on the same field.
        FirebaseAuth.getInstance().user = null;
        ReleasedToneGenerator.released = 0;
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so layout and listeners are
        // in place.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void idle(long ms) {
        // Runs main looper tasks due within ms of clock time; idle(0) runs only tasks already due,
        // such as posted callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The class name of the next activity that this one started, or null. */
    private static String next(Activity activity) {
        // getNextStartedActivity pops the intent, so a second call gives the one after it, or
        // null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static void scan(Activity activity, int fragment, String code) {
        ((BarcodeFragment) activity.getFragmentManager().findFragmentById(fragment)).barcodeRetriever
                .onRetrieved(new Barcode(code));
        idle(0);
    }
    @Test
    public void splashOpensSponsoredThenLoginOrMain() {
        SplashActivity splash = start(SplashActivity.class, null);
        // Nothing has started at 2900 ms and SponsoredActivity has by 3000, so the splash delay is
        // over 2900 and at most 3000 ms.
        idle(2900);
        assertNull(next(splash));
        idle(100);
        assertEquals(SponsoredActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());

        SponsoredActivity sponsored = start(SponsoredActivity.class, null);
        idle(5000);
        assertEquals(LoginActivity.class.getName(), next(sponsored));
        FirebaseAuth.getInstance().user = new FirebaseUser("Ali", "ali@example.com");
        // A new SponsoredActivity is started after setting the user, and this one opens the main
        // screen instead of login.
        sponsored = start(SponsoredActivity.class, null);
        idle(5000);
        assertEquals(MainActivity.class.getName(), next(sponsored));
    }

    @Test
    public void signInGreetsByNameOrEmailAndShowsTheError() {
        LoginActivity login = start(LoginActivity.class, null);
        // Login starts FirebaseUI's KickoffActivity for a result at once; its params extra holds
        // FlowParameters whose providers must equal login.idpConfigs, which compare by provider
        // id.
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(KickoffActivity.class.getName(), signIn.getComponent().getClassName());
        assertEquals(login.idpConfigs, ((FlowParameters) signIn.getSerializableExtra("params")).providers);

        KickoffActivity kickoff = start(KickoffActivity.class, signIn);
        kickoff.email.setText("ali@example.com");
        kickoff.signIn.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(kickoff).getResultCode());
        // The kickoff result is handed to login by hand through receiveResult; with only an email
        // typed, the greeting uses the email.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, shadowOf(kickoff).getResultIntent());
        assertEquals(MainActivity.class.getName(), next(login));
        assertEquals("Selamat Datang ali@example.com", ShadowToast.getTextOfLatestToast());

        FirebaseAuth.getInstance().user = new FirebaseUser("Ali", "ali@example.com");
        // With the shared user named Ali, a RESULT_OK with no data greets by name instead.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, null);
        assertEquals("Selamat Datang Ali", ShadowToast.getTextOfLatestToast());

        kickoff = start(KickoffActivity.class, signIn);
        // Back on kickoff gives a result that login reports as cancelled; after ShadowToast.reset,
        // a plain RESULT_CANCELED with null data must toast the same text anew.
        kickoff.onBackPressed();
        shadowOf(login).receiveResult(signIn, shadowOf(kickoff).getResultCode(), shadowOf(kickoff).getResultIntent());
        assertEquals("Log masuk dibatalkan", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        shadowOf(login).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        assertEquals("Log masuk dibatalkan", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scanShowsTheCodeAndCheckOpensTheResult() {
        MainActivity main = start(MainActivity.class, null);
        // The check button stays invisible until a code is scanned.
        assertEquals(View.INVISIBLE, main.checkButton.getVisibility());
        scan(main, R.id.barcode, "9555123400012");
        assertEquals("9555123400012", main.scanTextView.getText().toString());
        assertEquals(View.VISIBLE, main.checkButton.getVisibility());
        assertEquals(View.VISIBLE, main.barcodeMessageView.getVisibility());
        assertEquals(View.INVISIBLE, main.notificationView.getVisibility());
        // The scan beeps with TONE_PROP_BEEP, and its generator must be released within 200 ms.
        assertEquals(ToneGenerator.TONE_PROP_BEEP, ShadowToneGenerator.getPlayedTones().get(0).type());
        idle(200);
        assertEquals(1, ReleasedToneGenerator.released);

        // Checking sends the code to the result screen under extra key barkod and clears the shown
        // code, so a second check finds none, starts nothing and toasts instead.
        main.checkButton.performClick();
        Intent result = shadowOf(main).getNextStartedActivity();
        assertEquals(ResultBarcodeActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("9555123400012", result.getExtras().getString("barkod"));
        assertEquals("", main.scanTextView.getText().toString());

        main.checkButton.performClick();
        assertNull(next(main));
        assertEquals("Sila imbas barkod produk sebelum PERIKSA", ShadowToast.getTextOfLatestToast());

        // Reload starts MainActivity itself again.
        main.reloadButton.performClick();
        assertEquals(MainActivity.class.getName(), next(main));
    }

    @Test
    public void menuOpensInfoAndMesejAndSignsOutOnYes() {
        // A user is set so signing out shows as getCurrentUser turning null.
        FirebaseAuth.getInstance().user = new FirebaseUser("Ali", "ali@example.com");
        MainActivity main = start(MainActivity.class, null);
        shadowOf(main).clickMenuItem(R.id.info_menu);
        assertEquals(InfoActivity.class.getName(), next(main));
        shadowOf(main).clickMenuItem(R.id.mesej_menu);
        assertEquals(MesejActivity.class.getName(), next(main));

        shadowOf(main).clickMenuItem(R.id.log_keluar_menu);
        assertEquals("Anda pasti hendak log keluar ?", dialogMessage());
        // The negative button keeps the user and starts nothing; the positive one clears the user,
        // opens login and finishes main.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets the click handling and any work it posts run before checking.
        idle(0);
        assertNull(next(main));
        assertTrue(FirebaseAuth.getInstance().getCurrentUser() != null);

        shadowOf(main).clickMenuItem(R.id.log_keluar_menu);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(LoginActivity.class.getName(), next(main));
        assertTrue(main.isFinishing());
    }

    private static ResultBarcodeActivity result(String code) {
        return start(ResultBarcodeActivity.class,
                new Intent().putExtra("barkod", code));
    }

    @Test
    public void resultShowsMuslimNonMuslimOrUnknown() {
        // Two codes are stored in the barcode collection, keyed by code; 333 is left out to reach
        // the unknown path.
        FirebaseFirestore.getInstance().collection("barcode").document("111").set(Map.of(
                "barkod", "111", "companyName", "Syarikat A", "productName", "Roti", "status", "Muslim"));
        FirebaseFirestore.getInstance().collection("barcode").document("222").set(Map.of(
                "barkod", "222", "companyName", "Syarikat B", "productName", "Kek", "status", "Non-Muslim"));

        ResultBarcodeActivity muslim = result("111");
        assertEquals(muslim.getString(R.string.produk_muslim), muslim.statusText.getText().toString());
        // Muslim status shows on a green background, #008000, with the company in the notification
        // text.
        assertEquals(Color.parseColor("#008000"), ((ColorDrawable) muslim.rootLayout.getBackground()).getColor());
        assertEquals("Roti", muslim.productNameText.getText().toString());
        assertEquals("111", muslim.barcodeText.getText().toString());
        assertTrue(muslim.notificationText.getText().toString().contains("Syarikat A"));

        ResultBarcodeActivity nonMuslim = result("222");
        assertEquals(nonMuslim.getString(R.string.produk_bukan_muslim), nonMuslim.statusText.getText().toString());
        // Non-Muslim status shows in red on a black background.
        assertEquals(Color.RED, nonMuslim.statusText.getCurrentTextColor());
        assertEquals(Color.BLACK, ((ColorDrawable) nonMuslim.rootLayout.getBackground()).getColor());

        ResultBarcodeActivity unknown = result("333");
        // An unknown code gives an apology, a request to help register it, and a visible message
        // button that opens MesejActivity.
        assertEquals(unknown.getString(R.string.minta_maaf), unknown.statusText.getText().toString());
        assertEquals(unknown.getString(R.string.bantu_daftar), unknown.notificationText.getText().toString());
        assertEquals(View.VISIBLE, unknown.messageButton.getVisibility());
        unknown.messageButton.performClick();
        assertEquals(MesejActivity.class.getName(), next(unknown));
    }

    @Test
    public void infoOpensTheShopPage() {
        InfoActivity info = start(InfoActivity.class, null);
        // The shop button opens a view intent on the shop page.
        info.shopButton.performClick();
        Intent shop = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        assertEquals("https://store.example/shop/", shop.getDataString());
    }

    /** Idles the main looper until the mail thread has shown its toast. */
    private static String toastAfterSend(MesejActivity mesej) throws InterruptedException {
        // The mail goes out on another thread whose toast reaches the main looper; this sleeps 50
        // ms and idles up to 200 times, about 10 s, until the toast count grows, and returns the
        // latest text even if none came.
        int toasts = ShadowToast.shownToastCount();
        mesej.sendMessageButton.performClick();
        for (int i = 0; i < 200 && ShadowToast.shownToastCount() == toasts; i++) {
            Thread.sleep(50);
            idle(0);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void reportAsksForAllFieldsTakesTheNewCodeAndMailsIt() throws Exception {
        MesejActivity mesej = start(MesejActivity.class, null);
        // An empty form gives a dialog asking for all fields instead of sending.
        mesej.sendMessageButton.performClick();
        assertEquals("Sila isi kesemua maklumat produk.", dialogMessage());

        mesej.newBarcodeButton.performClick();
        Intent add = shadowOf(mesej).getNextStartedActivityForResult().intent;
        assertEquals(AddBarcodeActivity.class.getName(), add.getComponent().getClassName());
        // The add screen's "result" extra fills the barcode text.
        shadowOf(mesej).receiveResult(add, Activity.RESULT_OK, new Intent().putExtra("result", "9555"));
        assertEquals("9555", mesej.barcodeText.getText().toString());
        mesej.productNameInput.setText("Roti");
        mesej.statusInput.setText("Muslim");
        mesej.companyNameInput.setText("Syarikat A");

        // Points the mail sender at the GreenMail port before any server runs, so the first send
        // fails, toasts "Error : ..." and keeps the filled fields.
        System.setProperty("mail.smtp.host", "127.0.0.1");
        System.setProperty("mail.smtp.port", String.valueOf(ServerSetupTest.SMTP.getPort()));
        assertTrue(toastAfterSend(mesej).startsWith("Error : "));
        assertEquals("Roti", mesej.productNameInput.getText().toString());

        GreenMail smtp = new GreenMail(ServerSetupTest.SMTP);
        smtp.start();
        try {
            // The server takes the sender account from string resources; a send then toasts
            // thanks, the body carries code and company, and the form is cleared.
            smtp.setUser(mesej.getString(R.string.gmailSender_user), mesej.getString(R.string.gmailSender_pass));
            assertEquals("Mesej telah berjaya dihantar. Terima Kasih.", toastAfterSend(mesej));
            String body = GreenMailUtil.getBody(smtp.getReceivedMessages()[0]);
            assertTrue(body, body.contains("Barcode : 9555") && body.contains("Company Name : Syarikat A"));
            assertEquals("", mesej.productNameInput.getText().toString());
        } finally {
            // Stopped in finally so a failed assertion leaves the port free for later tests.
            smtp.stop();
        }
    }

    @Test
    public void addBarcodeReturnsTheScannedCode() {
        AddBarcodeActivity add = start(AddBarcodeActivity.class, null);
        // With no scanned code the add button shows a dialog and the screen stays open.
        add.findViewById(R.id.addBarcode_btn).performClick();
        assertEquals("Pastikan anda telah scan barkod produk.", dialogMessage());
        assertFalse(add.isFinishing());

        // After a scan the code shows and its beep's generator is released; the add button then
        // finishes with RESULT_OK and the code under "result".
        scan(add, R.id.addBarcode_frag, "777");
        assertEquals("777", add.barcodeText.getText().toString());
        idle(200);
        assertEquals(1, ReleasedToneGenerator.released);
        add.findViewById(R.id.addBarcode_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals("777", shadowOf(add).getResultIntent().getStringExtra("result"));
        assertTrue(add.isFinishing());
    }
}
