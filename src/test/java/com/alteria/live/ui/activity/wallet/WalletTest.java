/*
 * Checks the tutor's bill list across periods, and the income statistics screen, against the
 * server's bill data. Figures are read from the views as strings through text.
 */
package com.alteria.live.ui.activity.wallet;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alteria.live.R;
import com.alteria.live.ui.activity.order.PayTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The tutor's wallet: bills by period, income figures. */
public class WalletTest extends PayTestCase {

    /**
     * Path of the bills request, counted to confirm the refused user's request was made.
     */
    private static final String BILLS = "/v1/live_anchor_user/getTutorBillData";

    /**
     * Reads a view's current text. The id must belong to a TextView, or the cast fails.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theBillListShowsTheTutorsBillsOfTheChosenPeriod() throws Exception {
        login("1002");
        BillActivity bills = open(BillActivity.class, new Bundle());
        RecyclerView rows = bills.findViewById(R.id.rv_list);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        // The default period lists two bills with 76.23 income.
        assertEquals("近一周", text(bills, R.id.tv_time));
        assertEquals("收入:76.23", text(bills, R.id.tv_income));

        ((Spinner) bills.findViewById(R.id.spinner_view)).setSelection(2);
        waitUntil(() -> rows.getAdapter().getItemCount() == 5);
        assertEquals("收入:111.09", text(bills, R.id.tv_income));
        assertEquals("提现:50.00", text(bills, R.id.tv_expenditure));
    }

    @Test
    public void aUserWhoIsNoTutorGetsTheServersRefusal() throws Exception {
        login("1001");
        open(BillActivity.class, new Bundle());
        // The toast comes after the reply, so the wait needs both conditions.
        waitUntil(() -> server.calls(BILLS) == 1 && ShadowToast.getTextOfLatestToast() != null);
        assertEquals("您还不是导师", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void incomeStatisticsSumTheTutorsIncomeBySeriesAndLive() throws Exception {
        login("1002");
        IncomeStatisticsActivity income = open(IncomeStatisticsActivity.class, new Bundle());
        // Before the figures arrive, the view shows empty text or the literal tv_total_order_num,
        // so the wait skips both.
        waitUntil(() -> !text(income, R.id.tv_total_order_num).isEmpty() && !text(income, R.id.tv_total_order_num).equals("tv_total_order_num"));
        // Series 83.23 plus live 27.86 makes the total 111.09, the same income as the longer bill
        // period.
        assertEquals("¥111.09", text(income, R.id.tv_total_income));
        assertEquals("4", text(income, R.id.tv_total_order_num));
        assertEquals("3", text(income, R.id.tv_total_number));
        assertEquals("¥83.23", text(income, R.id.tv_series_income));
        assertEquals("¥27.86", text(income, R.id.tv_live_income));
        tap(income.findViewById(R.id.tv_bill));
        assertEquals(BillActivity.class.getName(), next(income).getComponent().getClassName());
    }
}
