/*
 * Checks the app's API client against the in-process server that Harness starts. One test reads
 * the start pictures and compares them with the rows the server stores. The other sends a login
 * with a wrong password and follows the non-zero result code through RxUtils, into an
 * HttpException and then a toast.
 */
package com.draretia.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.draretia.house.bean.BaseResult;
import com.draretia.house.bean.ImageBean;
import com.draretia.house.bean.UserBean;
import com.draretia.house.util.RxUtils;
import com.draretia.house.util.exception.HttpException;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The app's own Retrofit client, as the Dagger graph builds it for App, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest extends Harness {
    @Test
    public void startPicturesComeFromTheServer() {
        // toBlocking().first() waits for the first emission, so the assertions run on this thread
        // after the answer has arrived.
        BaseResult<List<ImageBean>> result = App.getInstance().getApi().getStartPics().toBlocking().first();
        List<JsonObject> stored = server.store().rows("startPics");
        assertEquals(0, result.getCode());
        assertEquals(stored.size(), result.getData().size());
        // Only the first row's picture is compared; the size check above covers the rest.
        assertEquals(stored.get(0).get("pic").getAsString(), result.getData().get(0).pic);
    }

    @Test
    public void nonZeroCodeBecomesTheErrorWhoseMessageIsShown() {
        BaseResult<List<UserBean>> result = App.getInstance().getApi()
                .login("13800000000", "wrong", "").toBlocking().first();
        assertTrue(result.getCode() != 0);
        // materialize wraps the error in a Notification, so first() returns it instead of
        // throwing, and getThrowable reads it back.
        Throwable error = RxUtils.toObservable(result).materialize().toBlocking().first().getThrowable();
        assertEquals(result.getMsg(), ((HttpException) error).getTipMessaage());
        RxUtils.handleError(error);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());

        // An error that is not an HttpException shows a fixed text rather than a message from the
        // server.
        RxUtils.handleError(new java.io.IOException("offline"));
        assertEquals("访问服务器失败", ShadowToast.getTextOfLatestToast());
    }
}
