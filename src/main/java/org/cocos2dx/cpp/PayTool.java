package org.cocos2dx.cpp;

import android.content.Context;
import android.util.Log;

/** Hands a video's result to the game, which reads "pay" + num with UserDefault. */
public class PayTool {
    public static void paySuccess(int num) {
        Log.e("paySuccess", "pay" + num);
        savePay(num, true);
    }

    public static void payFail(int num) {
        Log.e("payFail", "pay" + num);
        savePay(num, false);
    }

    private static void savePay(int num, boolean paid) {
        AppActivity.activity.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE).edit().putBoolean("pay" + num, paid).apply();
    }
}
