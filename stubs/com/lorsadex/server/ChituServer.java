// Stand-in for the platform's sign-in and pay server, which can't be had here. It keeps the
// device's account and its paid orders in the device's preferences. Billing answers unpaid
// unless a test calls answerPaid(true).
package com.lorsadex.server;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class ChituServer {

    private static boolean answerPaid = false;

    public static class Account {
        public String uid;
        public String token;
        public boolean registered;
    }

    public static class Order {
        public String orderId;
        public boolean paid;
        public boolean firstPaid;
    }

    public static void answerPaid(boolean paid) {
        answerPaid = paid;
    }

    /**
     * The device's account, made on its first sign-in (a registration), with a fresh token.
     */
    public static Account login(Context context) {
        SharedPreferences accounts = prefs(context);
        Account account = new Account();
        account.registered = !accounts.contains("uid");
        if (account.registered) {
            accounts.edit().putString("uid", UUID.randomUUID().toString()).apply();
        }
        account.uid = accounts.getString("uid", "");
        account.token = UUID.randomUUID().toString();
        return account;
    }

    public static Order pay(Context context, String uid) {
        SharedPreferences orders = prefs(context);
        Order order = new Order();
        order.orderId = UUID.randomUUID().toString();
        order.paid = answerPaid;
        order.firstPaid = order.paid && !orders.getBoolean("paid_" + uid, false);
        if (order.paid) {
            orders.edit().putBoolean("paid_" + uid, true).apply();
        }
        return order;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("chitu_server", Context.MODE_PRIVATE);
    }
}
