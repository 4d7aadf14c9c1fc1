/*
 * A labelled form field that holds its value either in an editable field or, after
 * showContentOnly, in a read-only text view. getText and setText always use whichever of the two
 * is visible. validateNotEmpty reports an empty value with a toast.
 */
package com.draretia.house.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.util.DialogUtils;

public class PushHouseInputView extends LinearLayout {

  private TextView titleView;
  private EditText editText;
  private TextView contentView;

  public PushHouseInputView(Context context) {
    this(context, null);
  }

  public PushHouseInputView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // The views must be inflated first, since the attribute values below are written into them.
    initView(context);
    TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PushHouseInput, 0, 0);
    try {
      // Attribute 1 is the title. Attribute 0 is the hint, which is set on both the edit field and
      // the read-only view so that either one shows it.
      titleView.setText(typedArray.getString(1));
      editText.setHint(typedArray.getString(0));
      contentView.setHint(typedArray.getString(0));
    } finally {
      typedArray.recycle();
    }
  }

  private void initView(Context context) {
    LayoutInflater.from(context).inflate(R.layout.widget_push_house_input, this, true);
    titleView = (TextView) findViewById(R.id.txt);
    editText = (EditText) findViewById(R.id.edt);
    contentView = (TextView) findViewById(R.id.txt_content);
  }

  public String getText() {
    // The value is trimmed, so text made only of spaces counts as empty.
    return editText.getVisibility() == VISIBLE ?
        editText.getText().toString().trim() : contentView.getText().toString().trim();
  }

  public void setText(String text) {
    if (editText.getVisibility() == VISIBLE) {
      editText.setText(text);
    } else {
      contentView.setText(text);
    }
  }

  public void setInputType(int inputType) {
    editText.setInputType(inputType);
  }

  public void setError() {
    DialogUtils.showTip(getContext(), (View) getParent(), editText, R.string.input_warning_empty);
  }

  /**
   * This is a one-way switch: nothing here makes the edit field visible again.
   */
  public void showContentOnly() {
    editText.setVisibility(View.GONE);
    contentView.setVisibility(VISIBLE);
  }

  public boolean validateNotEmpty() {
    if (TextUtils.isEmpty(getText())) {
      App.showToast(titleView.getText().toString() + "不能为空");
      // Returns true when the value is empty, after showing a toast with the title followed by a
      // fixed message.
      return true;
    }
    return false;
  }
}
