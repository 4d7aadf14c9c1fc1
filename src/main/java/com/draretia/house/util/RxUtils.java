/*
 * Shared RxJava plumbing for network calls. It adds a transformer that does the work on the IO
 * scheduler and delivers results on the Android main thread. It turns a BaseResult into an
 * observable that emits the data or message on code 0, or an HttpException otherwise. It also
 * provides one default error handler that logs the error and toasts it.
 */
package com.draretia.house.util;

import com.draretia.house.App;
import com.draretia.house.bean.BaseResult;
import com.draretia.house.util.exception.HttpException;
import com.draretia.house.util.exception.LoginOutException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxUtils {

	/**
	 * Use this with compose: subscription work runs on the IO pool, and observers run on the main
	 * thread.
	 */
	public static <T> Observable.Transformer<T, T> toSchedulerTransformer() {
		return new Observable.Transformer<T, T>() {
			@Override
			public Observable<T> call(Observable<T> observable) {
				return observable.subscribeOn(Schedulers.io())
								 .observeOn(AndroidSchedulers.mainThread());
			}
		};
	}

	/**
	 * 处理code码,如果业务处理成功,则返回下次需要的数据
	 */
	public static <T> Observable<T> toObservable(BaseResult<T> result) {
		Observable<T> observable;
		// Only code 0 counts as success. Any other code becomes an error that carries that code as
		// its type and the server message.
		switch (result.getCode()) {
			case 0:
				observable = Observable.just(result.getData());
				break;
			default:
				observable = Observable.error(new HttpException().setType(result.getCode())
													  .setMessage(result.getMsg()));
		}
		return observable;
	}

	/**
	 * 处理code码,如果业务处理成功,则返回下次需要的消息
	 */
	public static Observable<String> toStringObservable(BaseResult result) {
		Observable<String> observable;
		switch (result.getCode()) {
			case 0:
				// On success this emits the server message instead of the data, for calls whose
				// only payload is the message.
				observable = Observable.just(result.getMsg());
				break;
			default:
				observable = Observable.error(new HttpException().setType(result.getCode())
													  .setMessage(result.getMsg()));
		}
		return observable;
	}

	/**
	 * 基本的error处理
	 */
	public static void handleError(Throwable e) {
		LogUtils.error("error " + "  " + e.toString());
		// A LoginOutException shows no toast. An HttpException shows its own tip text. Any other
		// error, such as a network failure, shows a generic server failure toast.
		if (e instanceof LoginOutException) {

		} else if (e instanceof HttpException) {
			App.showToast(((HttpException) e).getTipMessaage());
		} else {
			App.showToast("访问服务器失败");
		}
	}
}
