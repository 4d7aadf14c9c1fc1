/*
 * Base activity for screens that share or sign in through UMeng: it forwards each activity result
 * to UMShareAPI after the superclass has handled it.
 */
package com.draretia.house.base;

import android.content.Intent;

import com.umeng.socialize.UMShareAPI;

/**
 * 需要三方登陆RxActivity 基类
 */

public abstract class ShareActivity extends BaseActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
