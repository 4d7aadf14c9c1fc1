/*
 * Static helpers that build and show the app's common UI prompts. They cover a transient tip popup
 * near an anchor view, text input, confirm and single-button dialogs, WebView JavaScript alert and
 * confirm prompts, a string-array picker and a date picker. Each helper inflates or builds its own
 * view and shows it at once. Results go back through the caller's callback or straight into a
 * passed TextView.
 */
package com.draretia.house.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.ArrayRes;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JsResult;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.StringCallback;

import java.util.Calendar;
import java.util.Locale;

public class DialogUtils {

  /**
   * The string resource is resolved through the application instance, not through ctx.
   */
  public static void showTip(Context ctx, View parent, View anchor, @StringRes int txt) {
    showTip(ctx, parent, anchor, App.getInstance().getString(txt), null);
  }

  public static void showTip(Context ctx, View parent, View anchor, String txt) {
    showTip(ctx, parent, anchor, txt, null);
  }

  public static void showTip(Context ctx, View parent, View anchor, String txt, View.OnClickListener listener) {
    View contentView = View.inflate(ctx, R.layout.widget_tip, null);
    TextView txtView  = (TextView) contentView.findViewById(R.id.txt);
    txtView.setText(txt);
    // Both -2 values are WRAP_CONTENT. The true makes the popup focusable.
    final PopupWindow wd = new PopupWindow(contentView, -2, -2, true);
    if (listener != null) {
      // With a listener, a tap forwards the click and then closes the tip. Without one, the
      // content gets no click handler.
      contentView.setOnClickListener(v -> {
        listener.onClick(v);
            wd.dismiss();
      });
    }
    int[] location = new int[2];
    anchor.getLocationInWindow(location);
    wd.setOutsideTouchable(true);
    // The tip closes itself after 2000 ms. The isShowing check skips the dismiss when the tip was
    // already closed by a tap or an outside touch.
    contentView.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (wd.isShowing()) wd.dismiss();
      }
    }, 2000);


    // Placed a quarter of the way across the anchor and two thirds down it, in window coordinates.
    // For example, window x 100, width 80, window y 200 and height 60 give (120, 240).
    wd.showAtLocation(parent, Gravity.NO_GRAVITY, location[0] + anchor.getWidth() / 4, (int) (location[1] + anchor.getHeight()/3f*2));
  }

  /**
   * 输入对话框
   */
  public static AlertDialog showInputDialog(Context ctx, String msg, StringCallback cb, int inputType) {
    // Passing an empty default leaves the field without prefilled text.
    return showInputDialog(ctx, msg, "", cb, inputType);
  }

  /**
   * 输入对话框
   */
  public static AlertDialog showInputDialog(Context ctx, String msg, String defaultTxt, StringCallback cb, int inputType) {
    InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
    View root = View.inflate(ctx, R.layout.dialog_edt, null);
    EditText txt = (EditText) root.findViewById(R.id.edt);
    txt.setInputType(inputType);
    txt.setHint(msg);
    // Both null and empty defaults leave the field blank, so only the hint shows.
    if (!TextUtils.isEmpty(defaultTxt)) {
      txt.setText(defaultTxt);
    }
    return new AlertDialog.Builder(ctx)
      .setView(root)
      .setPositiveButton("确认", (dialog, which) -> {
          // The input is trimmed before use. The dialog and keyboard are closed before the
          // callback runs, so the callback sees a closed dialog.
          String inputTxt = txt.getText().toString().trim();
          dialog.dismiss();
          imm.hideSoftInputFromWindow(txt.getWindowToken(), 0);
          cb.onResult(inputTxt);
        })
      .setNegativeButton("取消", (dialog, which) -> {
          // Cancelling also hides the keyboard, but the callback is not called.
          imm.hideSoftInputFromWindow(txt.getWindowToken(), 0);
          dialog.dismiss();
        })
      .show();
  }

  /**
   * 输入对话框
   */
  public static AlertDialog showInputDialog(Context ctx, String msg, StringCallback cb) {
    // Uses plain single-line text input.
    return showInputDialog(ctx, msg, "", cb, InputType.TYPE_CLASS_TEXT);
  }

  /**
   * 确认框
   */
  public static AlertDialog showConfirmDialog(Context ctx, String msg, DialogInterface.OnClickListener listener) {
    // The root of dialog_txt must be a TextView, because it is cast directly.
    TextView txt  = (TextView) View.inflate(ctx, R.layout.dialog_txt, null);
    txt.setText(msg);
    return new AlertDialog.Builder(ctx)
      .setView(txt)
      .setPositiveButton("确认", listener)
      .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
      .show();
  }

  /**
   * 单按钮确认框
   */
  public static AlertDialog showSingleButtonDialog(Context ctx, String msg, DialogInterface.OnClickListener listener) {
    TextView txt  = (TextView) View.inflate(ctx, R.layout.dialog_txt, null);
    txt.setText(msg);
    // There is no cancel button, so dismissing by back key or outside touch never reaches the
    // listener.
    return new AlertDialog.Builder(ctx)
      .setView(txt)
      .setPositiveButton("确认", listener)
      .show();
  }

  /**
   * Same as showConfirmDialog, with a title added.
   */
  public static AlertDialog showTitledDialog(Context ctx, String title, String msg, DialogInterface.OnClickListener listener) {
    TextView txt  = (TextView) View.inflate(ctx, R.layout.dialog_txt, null);
    txt.setText(msg);
    return new AlertDialog.Builder(ctx)
      .setView(txt)
      .setTitle(title)
      .setPositiveButton("确认", listener)
      .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
      .show();
  }

  public static void showJsAlert(Context ctx, String msg, JsResult result) {
    AlertDialog.Builder b  = new AlertDialog.Builder(ctx);
    b.setMessage(msg);
    // The page's JsResult must be answered. Confirm answers it from the button, and the dismiss
    // listener calls cancel on every dismissal, so a back key or outside touch also answers the
    // page.
    b.setPositiveButton("确定", (dialog, which) -> {
        dialog.dismiss();
        result.confirm();
      });
    b.setOnDismissListener(dialog -> result.cancel());
    b.show();
  }

  /**
   * Works like showJsAlert, but adds an explicit cancel button. Both buttons and any other
   * dismissal reach the JsResult.
   */
  public static void showJsConfirm(Context ctx, String msg, JsResult result) {
    AlertDialog.Builder b  = new AlertDialog.Builder(ctx);
    b.setMessage(msg);
    b.setPositiveButton("确定", (dialog, which) -> {
        dialog.dismiss();
        result.confirm();
      });
    b.setNegativeButton("取消", (dialog, which) -> {
      dialog.dismiss();
      result.cancel();
    });
    b.setOnDismissListener(dialog -> result.cancel());
    b.show();
  }

  public static void showOkCancelDialog(Context ctx, String msg, DialogInterface.OnClickListener listener) {
    AlertDialog.Builder b  = new AlertDialog.Builder(ctx);
    b.setMessage(msg);
    // The dialog is dismissed before the caller's listener runs. The listener receives that
    // dismissed dialog and the positive button id.
    b.setPositiveButton("确定", (dialog, which) -> {
      dialog.dismiss();
      listener.onClick(dialog, which);
    });
    b.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
    b.show();
  }

  /**
   * Lets the user pick one entry of a string array; the picked text goes into the view.
   */
  public static AlertDialog showSelectDialog(Context ctx, TextView view, @ArrayRes int items) {
    final String[] entries = ctx.getResources().getStringArray(items);
    return new AlertDialog.Builder(ctx)
      .setItems(entries, (dialog, which) -> {
          view.setText(entries[which]);
          dialog.dismiss();
        })
      .show();
  }

  /**
   * Lets the user pick a date; it goes into the view as yyyy-MM-dd.
   */
  public static DatePickerDialog showDatePicker(Context ctx, TextView view) {
    // The picker opens on today's date.
    Calendar calendar = Calendar.getInstance();
    // The picker's month is zero-based, so 1 is added. For example, month 2 and day 5 are written
    // as "-03-05".
    DatePickerDialog dialog = new DatePickerDialog(ctx, (picker, year, month, dayOfMonth) ->
      view.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth)),
      calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    dialog.show();
    return dialog;
  }
}
