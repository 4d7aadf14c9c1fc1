/*
 * Exercises the commission area: the balance figures and a paged record list with one record's
 * detail, a withdrawal to a bank card bound during the test, and binding then choosing WeChat and
 * Alipay accounts. Each test seeds its own user and balance row in the fake server's store through
 * agentWith, so no two tests share a balance. The withdraw test changes that stored row mid-way to
 * show the screen follows the server's answer rather than the balance it shows, then reads the row
 * back for the deducted amount.
 */
package com.draretia.house.main.me.commission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.bean.UserBean;
import com.draretia.house.main.me.commission.withdraw.BindBankCardActivity;
import com.draretia.house.main.me.commission.withdraw.BindWithdrawTypeActivity;
import com.draretia.house.main.me.commission.withdraw.CommissionWithdrawRecordActivity;
import com.draretia.house.main.me.commission.withdraw.MyAliPayActivity;
import com.draretia.house.main.me.commission.withdraw.MyBankActivity;
import com.draretia.house.main.me.commission.withdraw.MyWeChatActivity;
import com.draretia.house.main.me.commission.withdraw.WithdrawActivity;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Me "佣金": balances and records, a record's detail, withdrawing to bound accounts, the withdrawal records. */
@RunWith(RobolectricTestRunner.class)
public class CommissionActivityTest extends Harness {

    /** A fresh agent with a balance of its own. */
    private static UserBean agentWith(String mobile, String canWithdraw) {
        UserBean me = newUser(mobile, null);
        JsonObject b = new JsonObject();
        b.addProperty("uid", me.getID());
        b.addProperty("can_amount", canWithdraw);
        // Prepaid and unpaid are fixed at 2000 and 8000; only the withdrawable amount differs per
        // test.
        b.addProperty("prepaid_amount", "2000");
        b.addProperty("unpaid_amount", "8000");
        // The row carries the user's id in uid, which the withdraw test uses to find it again,
        // change it and check it.
        server.store().insert("commissionBalances", b);
        return me;
    }

    /** Picks an account kind in the withdraw screen's dialog: the intent of the list it opens. */
    private static Intent chooseKind(WithdrawActivity withdraw, int kind) {
        // Opens the kind dialog from the type field; the latest dialog is taken to be that one.
        tap(withdraw, R.id.txt_type);
        ShadowDialog.getLatestDialog().findViewById(kind).performClick();
        // The intent is returned, not launched, so the caller opens it and later hands it to back.
        return nextStarted(withdraw);
    }

    @Test
    public void balancesAndPagedRecordsAndARecordsDetailWithItsSteps() {
        UserBean me = agentWith("13809091201", "5000");
        // Record 1 already in the store is the template for the eleven copies.
        JsonObject seedRecord = server.store().find("commissionRecords", "id", "1");
        // Eleven rows, so 客户10 is on the first page and 客户11 only shows after the list scrolls.
        for (int i = 1; i <= 11; i++) {
            JsonObject r = seedRecord.deepCopy();
            // The template's id is dropped so the copies do not carry record 1's id.
            r.remove("id");
            r.addProperty("uid", me.getID());
            r.addProperty("realname", "客户" + i);
            r.addProperty("money_commission_fact", "12000");
            server.store().insert("commissionRecords", r);
        }
        CommissionActivity commission = fromMeRow("佣金", CommissionActivity.class);
        waitFor("the balance", () -> text(commission, R.id.txt_money_withdraw).equals("5000"));
        assertEquals("2000", text(commission, R.id.txt_money_deal));
        assertEquals("8000", text(commission, R.id.txt_money_un_deal));
        commission.mTxtCustomer.performClick();   // the number it shows (the record rows hold views of the same id)
        answerPermissions(commission, true);
        // The service number is dialled only once the phone permission is granted.
        assertEquals("tel:4008008888", nextStarted(commission).getDataString());
        RecyclerView records = commission.findViewById(R.id.rcv);
        waitFor("the first page", () -> listed(records).contains("客户10"));
        // A scroll far past the end reaches the list's last row, which is what brings in the next
        // page.
        records.scrollBy(0, 30000);
        waitFor("the second page", () -> listed(records).contains("客户11"));

        rowShowing(records, "客户1").findViewById(R.id.container).performClick();
        CommissionDetailActivity detail = follow(commission, CommissionDetailActivity.class);
        assertTrue(text(detail, R.id.txt_info).contains("客户1"));
        assertTrue(text(detail, R.id.txt_info).contains("13700000003   埌东国际1"));
        List<String> steps = listed(detail.findViewById(R.id.rcv));
        // Two steps, each numbered and dated from the template record's dates.
        assertEquals(Arrays.asList("1 .已签约的时间为2018-05-22", "2 .已结佣的时间为2018-05-25"), steps);
        List<String> rows = listed(detail.findViewById(R.id.rcv_detail));
        assertTrue(rows.containsAll(Arrays.asList("1560000", "已开票")));
        // The slice runs from 应结佣金 through the value after 结算佣金, pairing each label with its
        // amount: 15600 due against 12000 settled.
        assertEquals(Arrays.asList("应结佣金", "15600", "结算佣金", "12000"),
                rows.subList(rows.indexOf("应结佣金"), rows.indexOf("结算佣金") + 2));
    }

    @Test
    public void withdrawToANewlyBoundCardFollowsTheServersBalanceAndListsTheRecord() {
        UserBean me = agentWith("13809091301", "5000");
        CommissionActivity commission = fromMeRow("佣金", CommissionActivity.class);
        waitFor("the balance", () -> text(commission, R.id.txt_money_withdraw).equals("5000"));
        tap(commission, R.id.txt_withdraw);
        Intent opened = nextStarted(commission);
        WithdrawActivity withdraw = open(opened);
        // Withdrawing before any kind is chosen only shows this toast.
        tap(withdraw, R.id.txt_withdraw);
        assertEquals("请选择提现方式", ShadowToast.getTextOfLatestToast());

        Intent toBanks = chooseKind(withdraw, R.id.txt_bank);
        MyBankActivity banks = open(toBanks);
        tap(banks, R.id.txt_right);
        Intent toBind = nextStarted(banks);
        BindBankCardActivity bind = open(toBind);
        // An empty form is refused with a toast before anything is sent.
        tap(bind, R.id.txt_commit);
        assertEquals("请填写完整", ShadowToast.getTextOfLatestToast());
        ((TextView) bind.findViewById(R.id.edt_name)).setText("周一");
        ((TextView) bind.findViewById(R.id.edt_card)).setText("6222000011114321");
        ((TextView) bind.findViewById(R.id.edt_bank)).setText("中国建设银行");
        tap(bind, R.id.txt_commit);
        back(banks, toBind, bind);
        RecyclerView cards = banks.findViewById(R.id.rcv);
        // Only the last four digits of the card show, after masked groups.
        waitFor("the new card", () -> listed(cards).contains("**** **** **** **** 4321"));
        // Picking the new card at position 0 returns to the withdraw screen, which then shows the
        // card's bank name.
        tap(cards, 0);
        back(withdraw, toBanks, banks);
        assertEquals("中国建设银行", text(withdraw, R.id.txt_type));

        TextView amount = withdraw.findViewById(R.id.edt);
        amount.setText("6000");
        assertEquals("5000", amount.getText().toString());   // no more than the balance
        amount.setText(".");   // a lone decimal point is no amount yet
        amount.setText("");
        tap(withdraw, R.id.txt_withdraw);   // nothing to send
        // The stored row is changed in place, so the next request meets 1000 while the screen
        // still holds 5000.
        JsonObject balance = server.store().find("commissionBalances", "uid", me.getID());
        balance.addProperty("can_amount", "1000");   // withdrawn meanwhile elsewhere
        amount.setText("1200");
        tap(withdraw, R.id.txt_withdraw);
        // The server refuses 1200 against 1000; the screen stays open for another amount.
        waitFor("the refusal", () -> "可提现金额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(withdraw.isFinishing());
        // 800 fits within 1000, so the request passes and the withdraw screen closes.
        amount.setText("800");
        tap(withdraw, R.id.txt_withdraw);
        back(commission, opened, withdraw);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // 1000 minus 800 leaves 200 in the store, and the commission screen then reloads that
        // figure.
        assertEquals("200", balance.get("can_amount").getAsString());
        waitFor("the new balance", () -> text(commission, R.id.txt_money_withdraw).equals("200"));

        tap(commission, R.id.txt_right);
        CommissionWithdrawRecordActivity history = follow(commission, CommissionWithdrawRecordActivity.class);
        // One record shows four texts; indexes 0, 1 and 3 are kind, amount and status, and index 2
        // is left unchecked.
        waitFor("the record", () -> listed(history.findViewById(R.id.rcv)).size() == 4);
        List<String> shown = listed(history.findViewById(R.id.rcv));
        assertEquals(Arrays.asList("银行卡", "800", "审核中"), Arrays.asList(shown.get(0), shown.get(1), shown.get(3)));
    }

    @Test
    public void weChatAndAlipayAccountsAreBoundThenChosen() {
        agentWith("13809091401", "300");
        // Opened directly with the extra the commission screen passes, so the limit is 300 without
        // going through the list.
        WithdrawActivity withdraw = open(new Intent(app(), WithdrawActivity.class)
                .putExtra("bundle_all", "{\"can_amount\":\"300\"}"));   // as CommissionActivity builds it
        // Each row: the kind's view in the dialog, its list screen, the bind screen's title, the
        // account typed and the name the withdraw screen shows after choosing.
        Object[][] kinds = {{R.id.txt_we_chat, MyWeChatActivity.class, "添加微信", "wx_zhou", "微信"},
                {R.id.txt_alipay, MyAliPayActivity.class, "添加支付宝", "zhou@pay.example", "支付宝"}};
        for (Object[] kind : kinds) {
            Intent toAccounts = chooseKind(withdraw, (Integer) kind[0]);
            // Each kind must open its own list screen.
            assertEquals(((Class<?>) kind[1]).getName(), toAccounts.getComponent().getClassName());
            Activity accounts = open(toAccounts);
            tap(accounts, R.id.txt_right);
            Intent toBind = nextStarted(accounts);
            BindWithdrawTypeActivity bind = open(toBind);
            assertEquals(kind[2], text(bind, R.id.txt_title));
            ((TextView) bind.findViewById(R.id.edt_name)).setText("周一");
            ((TextView) bind.findViewById(R.id.edt_account)).setText((String) kind[3]);
            tap(bind, R.id.txt_commit);
            back(accounts, toBind, bind);
            RecyclerView list = accounts.findViewById(R.id.rcv);
            waitFor("the new account", () -> listed(list).contains(kind[3]));
            // The new account sits at position 0; choosing it returns to the withdraw screen.
            tap(list, 0);
            back(withdraw, toAccounts, accounts);
            assertEquals(kind[4], text(withdraw, R.id.txt_type));
        }
    }
}
