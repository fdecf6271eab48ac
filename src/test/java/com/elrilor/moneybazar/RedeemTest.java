/*
 * Covers redeeming coins end to end. Step 1 turns typed coins into dollars and checks them against
 * the balance and a minimum. Step 2 picks a payment method, writes a transaction under
 * users/<uid>/Transaction/<n>, lowers Coins and opens the request-sent screen. The transactions
 * list then shows what was saved. Each test signs up a fresh user with Coins stored as a string.
 * step1 and step2 open a step directly, while redeem clicks through both steps so that several
 * redeems build up transaction records.
 */
package com.elrilor.moneybazar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.account.TransactionViewHolder;

/** The two redeem steps, the request-sent screen and the transactions list. */
@RunWith(RobolectricTestRunner.class)
public class RedeemTest extends AppTestSupport {

    private static String today() {
        // Formats the current day in year-month-day form, the format the saved tdate and the list
        // rows are compared in.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /** Signs a new user up and gives the account its coins; returns the uid. */
    private static String userWithCoins(String email, String coins) {
        String uid = signUp(email, "secret1");
        store("users/" + uid + "/Coins", coins);
        return uid;
    }

    private static Reedeem1Activity step1(String coins) {
        Reedeem1Activity step1 = start(Reedeem1Activity.class);
        // The coins are typed before any click, so the dollar text is already updated when a test
        // reads it.
        type(step1, R.id.userentercoins, coins);
        return step1;
    }

    private static Redeem2Activity step2(String coins, String dollars, String account) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Redeem2Activity.class)
                .putExtra("cs", coins).putExtra("ds", dollars).putExtra("uac", account);
        return start(Redeem2Activity.class, intent);
    }

    private static void choose(Redeem2Activity step2, String method) {
        Spinner spinner = step2.findViewById(R.id.paymentmethod);
        // Selects by label without animation, and idle lets the selection listener run. An unknown
        // label leaves "Select" chosen.
        for (int at = 0; at < spinner.getCount(); at++) {
            if (spinner.getItemAtPosition(at).equals(method)) spinner.setSelection(at, false);
        }
        idle();
    }

    /** A redeem done through both steps, from typing the coins to the request-sent screen. */
    private static void redeem(String coins, String method, String upiId) {
        click(step1(coins), R.id.redeembtn);
        Redeem2Activity step2 = next(Redeem2Activity.class);
        choose(step2, method);
        // Paypal details are prefilled with the email, so only UPI needs an id typed.
        if (upiId != null) type(step2, R.id.paydetails1, upiId);
        click(step2, R.id.redeembtn);
        next(PaymentrequestsentActivity.class);
    }

    @Test
    public void step1ShowsDollarsAndOpensStep2WithTheAmount() {
        userWithCoins("step1@example.com", "600000");
        Reedeem1Activity step1 = step1("550000");
        // 550000 coins give "$55.0", that is 10000 coins to a dollar, written with one decimal.
        assertEquals("$55.0", text(step1, R.id.dollartxt));
        click(step1, R.id.redeembtn);
        Intent intent = nextStarted();
        assertEquals(Redeem2Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("550000", intent.getStringExtra("cs"));
        assertEquals("$55.0", intent.getStringExtra("ds"));
        // uac carries the balance of 600000, not the typed amount.
        assertEquals("600000", intent.getStringExtra("uac"));
    }

    @Test
    public void step1RefusesNoCoinsMoreThanTheBalanceAndLessThanTheMinimum() throws Exception {
        String uid = userWithCoins("refused@example.com", "600000");
        // Cases: nothing typed; more than the balance; within the balance but under the 500000
        // minimum; and a number beyond the range of int.
        String[][] cases = {
                {"", "Please enter the coins."},
                {"700000", "Coins are not available."},
                {"400000", "Minimum 500000 coins are required to redeem."},
                {"3000000000", "Coins are not available."},
        };
        for (String[] refusal : cases) {
            Reedeem1Activity step1 = step1(refusal[0]);
            // The field keeps at most 9 characters, so "3000000000" shows as "300000000". That
            // still exceeds the 600000 balance, hence "not available".
            assertEquals(refusal[0].substring(0, Math.min(9, refusal[0].length())),
                    text(step1, R.id.userentercoins));
            click(step1, R.id.redeembtn);
            assertEquals(refusal[1], snackbar(step1));
            assertNull(nextStarted());
            assertFalse(step1.isFinishing());
        }
        // With Coins removed, 500000 meets the minimum but the missing balance counts as 0.
        store("users/" + uid + "/Coins", null);
        Reedeem1Activity noCoins = step1("500000");
        click(noCoins, R.id.redeembtn);
        assertEquals("no coins yet count as 0", "Coins are not available.", snackbar(noCoins));
    }

    @Test
    public void paypalRedeemSavesTheTransactionTakesTheCoinsAndShowsTheAd() {
        String uid = userWithCoins("paypal@example.com", "800000");
        // With a transaction already stored at 1, the new one is saved at Transaction/2 with tid
        // "2".
        store("users/" + uid + "/Transaction/1/tid", "1");
        Redeem2Activity step2 = step2("500000", "$50.0", "800000");
        assertEquals("500000", text(step2, R.id.user_redeem_coins));
        Spinner spinner = step2.findViewById(R.id.paymentmethod);
        String[] methods = new String[spinner.getCount()];
        for (int at = 0; at < methods.length; at++) methods[at] = spinner.getItemAtPosition(at).toString();
        // "Select" comes first, so no method is chosen when step 2 opens.
        assertArrayEquals(new String[]{"Select", "Paypal", "UPI Pin"}, methods);
        choose(step2, "Paypal");
        assertEquals(View.VISIBLE, step2.findViewById(R.id.paydetails).getVisibility());
        assertEquals("paypal@example.com", text(step2, R.id.paydetails));
        assertTrue("the rewarded ad is loaded before redeeming", step2.rewardedAd.a());

        click(step2, R.id.redeembtn);
        String saved = "users/" + uid + "/Transaction/2/";
        assertEquals("2", stored(saved + "tid"));
        assertEquals("sent", stored(saved + "paystatus"));
        assertEquals(today(), stored(saved + "tdate"));
        assertEquals("500000", stored(saved + "tcoins"));
        assertEquals("$50.0", stored(saved + "tdollar"));
        assertEquals("paypal", stored(saved + "paymenttype"));
        assertEquals("paypal@example.com", stored(saved + "paydetails"));
        // The balance drops by the redeemed coins: 800000 - 500000 = 300000.
        assertEquals("300000", stored("users/" + uid + "/Coins"));
        assertFalse("the rewarded ad was shown", step2.rewardedAd.a());
        assertTrue(step2.isFinishing());
        next(PaymentrequestsentActivity.class);
    }

    @Test
    public void step2RefusesNoMethodAndEmptyUpiDetails() {
        String uid = userWithCoins("upi@example.com", "600000");
        Redeem2Activity step2 = step2("500000", "$50.0", "600000");
        // Neither refusal writes a transaction or changes Coins, as the last checks show.
        click(step2, R.id.redeembtn);
        assertEquals("Please Select the payment method", snackbar(step2));
        choose(step2, "UPI Pin");
        assertEquals(View.VISIBLE, step2.findViewById(R.id.paydetails1).getVisibility());
        click(step2, R.id.redeembtn);
        assertEquals("Enter the correct UPI id for payment.", snackbar(step2));
        assertNull(nextStarted());
        assertNull(stored("users/" + uid + "/Transaction"));
        assertEquals("600000", stored("users/" + uid + "/Coins"));
    }

    @Test
    public void requestSentScreenGoesBackToTheDashboard() {
        PaymentrequestsentActivity sent = start(PaymentrequestsentActivity.class);
        sent.onBackPressed();
        assertTrue(sent.isFinishing());
        assertEquals(UserDashboardActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void transactionsListEveryRedeemAndOpenTheProfile() {
        // The 1200000 balance covers 500000 + 600000, leaving the 100000 checked below.
        String uid = userWithCoins("list@example.com", "1200000");
        redeem("500000", "Paypal", null);
        redeem("600000", "UPI Pin", "list@upi");
        assertEquals("100000", stored("users/" + uid + "/Coins"));

        // A list is opened and destroyed first, so that a store made later can show it no longer
        // updates.
        ActivityController<SettingTransactionsActivity> closed =
                Robolectric.buildActivity(SettingTransactionsActivity.class).setup().destroy();
        SettingTransactionsActivity list = start(SettingTransactionsActivity.class);
        RecyclerView rows = list.findViewById(R.id.rview);
        // The RecyclerView only binds rows after measure and layout; 1080x1920 gives room for both
        // rows.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertEquals(2, rows.getChildCount());
        // The rows get tids 1 and 2, since the user starts with no transactions. 600000 coins read
        // as "$60.0", and the method labels are stored in lower case.
        String[][] expected = {
                {"1", "500000", "$50.0", "sent", "paypal", "list@example.com", today()},
                {"2", "600000", "$60.0", "sent", "upi pin", "list@upi", today()},
        };
        for (int at = 0; at < 2; at++) {
            TransactionViewHolder row = (TransactionViewHolder) rows.getChildViewHolder(rows.getChildAt(at));
            String[] shown = {row.tidText.getText().toString(), row.coinsText.getText().toString(),
                    row.dollarText.getText().toString(), row.payStatusText.getText().toString(),
                    row.payTypeText.getText().toString(), row.emailText.getText().toString(),
                    row.payDateText.getText().toString()};
            assertArrayEquals(expected[at], shown);
        }

        // A third record added now leaves the destroyed list's adapter at 2 items.
        store("users/" + uid + "/Transaction/3/tid", "3");
        assertEquals("a closed list stops following", 2, closed.get().adapter.getItemCount());
        // The click handler takes a View and is called directly, so null is passed.
        list.gotouserprofile(null);
        assertTrue(list.isFinishing());
        next(User_Profile_Activity.class);
    }
}
