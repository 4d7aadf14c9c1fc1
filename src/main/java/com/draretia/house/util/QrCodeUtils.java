/*
 * Turns a string into a square QR code bitmap sized from dp2px(95f), using ZXing.
 */
package com.draretia.house.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.Hashtable;

public class QrCodeUtils {

	public static Bitmap encodeQrCode(String url) {
		MultiFormatWriter writer = new MultiFormatWriter();
		Bitmap bitmap = null;
		try {
			int size = DensityUtils.dp2px(95f);
			Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
			// Content is encoded as UTF-8, and the quiet zone around the code is one module wide.
			hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
			hints.put(EncodeHintType.MARGIN, 1);
			BitMatrix bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE, size, size, hints);
			bitmap = new BarcodeEncoder().createBitmap(bitMatrix);
		} catch (WriterException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {

		}
		return bitmap;
	}

}
