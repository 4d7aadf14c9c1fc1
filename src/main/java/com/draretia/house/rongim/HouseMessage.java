/*
 * Defines a custom RongIM message that carries a house listing card: id, price, address, name and
 * style image URLs. encode turns it into UTF-8 JSON bytes and the byte[] constructor reads it
 * back, with the image list nested inside as a Gson string. writeToParcel and the Parcel
 * constructor move the same five fields in a fixed order. sendMessage builds the card from a
 * HouseDetailBean and sends it, after a plain text greeting, into one private conversation.
 */
package com.draretia.house.rongim;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.draretia.house.App;
import com.draretia.house.bean.HouseDetailBean;
import com.draretia.house.bean.HouseStyleBean;
import com.draretia.house.util.LogUtils;

import io.rong.common.ParcelUtils;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value is the type name stored with each message. Sender and receiver must register the
 * same value for the bytes to be decoded back into this class.
 */
@MessageTag(value = "QMJJR:HouseMessage", flag = 3)
public class HouseMessage extends MessageContent {

    /**
     * 楼盘id
     */
    public String id;

    /**
     * 价格
     */
    public String price;

    /**
     * 楼盘封面url
     */
    public List<String> houseStyleImgs;

    /**
     * 地址
     */

    public String address;
    /**
     * 楼盘名称
     */
    public String name;

    /**
     * Used as both the push content and the push data of the card message in sendMessage.
     */
    private static final String MESSAGE_TYPE_ORDER = "楼盘消息";

    public String getId() {
        return id;
    }

    public static HouseMessage obtain(String id, String price, List<String> houseStyleImgs, String address, String name) {

        HouseMessage model = new HouseMessage();
        model.id = id;
        model.price = price;
        model.houseStyleImgs = houseStyleImgs;
        model.address = address;
        model.name = name;
        return model;
    }

    /**
     * Fields missing from the JSON stay null. On a JSON error, fields already read keep their
     * values, the rest stay null, and no exception leaves the constructor. Example: JSON holding
     * only id "12" and houseStyleImgs as the string ["a.jpg"] gives id "12", a one-item image
     * list, and null price, address and name.
     */
    public HouseMessage(byte[] data) {

        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);


            if (jsonObj.has("id")) {
                this.id = jsonObj.optString("id");
            }

            if (jsonObj.has("price")) {
                this.price = jsonObj.optString("price");
            }

            // The image list arrives as a JSON string rather than an array, matching encode, so it
            // is read with optString and parsed by Gson.
            if (jsonObj.has("houseStyleImgs")) {
                this.houseStyleImgs = App.getInstance().getGson().fromJson(jsonObj.optString("houseStyleImgs"), new TypeToken<List<String>>() {
                }.getType());
            }

            if (jsonObj.has("address")) {
                this.address = jsonObj.optString("address");
            }
            if (jsonObj.has("name")) {
                this.name = jsonObj.optString("name");
            }
        } catch (JSONException e) {
            LogUtils.error("JSONException", e.getMessage());
        } catch (UnsupportedEncodingException e) {
            LogUtils.error("UnsupportedEncodingException", e.getMessage());
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering one side without
     * the other would shift every later field.
     */
    public HouseMessage(Parcel in) {
        id = ParcelUtils.readFromParcel(in);
        price = ParcelUtils.readFromParcel(in);
        houseStyleImgs = ParcelUtils.readListFromParcel(in,String.class);
        address = ParcelUtils.readFromParcel(in);
        name = ParcelUtils.readFromParcel(in);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            // org.json drops a key whose value is null, so null fields are absent from the bytes
            // and decode back to null.
            jsonObj.put("id", id);
            jsonObj.put("price", price);
            // The list is stored as a Gson string inside the object. A null list becomes the text
            // null, which the byte[] constructor parses back to null.
            jsonObj.put("houseStyleImgs", App.getInstance().getGson().toJson(houseStyleImgs));
            jsonObj.put("address", address);
            jsonObj.put("name", name);
        } catch (JSONException e) {
            LogUtils.error("JSONException", e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when UTF-8 encoding fails, in which case the caller gets null.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, id);
        ParcelUtils.writeToParcel(dest, price);
        ParcelUtils.writeListToParcel(dest,houseStyleImgs);
        ParcelUtils.writeToParcel(dest, address);
        ParcelUtils.writeToParcel(dest, name);

    }

    public static final Parcelable.Creator<HouseMessage> CREATOR = new Parcelable.Creator<HouseMessage>() {

        @Override
        public HouseMessage createFromParcel(Parcel source) {
            return new HouseMessage(source);
        }

        @Override
        public HouseMessage[] newArray(int size) {
            return new HouseMessage[size];
        }
    };

    public HouseMessage() {
    }

    /**
     * id is the target user of the private conversation. Each house style adds its imagename to
     * the card's image list, in order.
     */
    public static void sendMessage(HouseDetailBean bean,String id) {
        List<String> list = new ArrayList<>();
        for (HouseStyleBean style : bean.house_style) {
            list.add(style.imagename);
        }
        HouseMessage message = HouseMessage.obtain(bean.content.id, bean.content.price, list,bean.content.sales_address,bean.content.title);
        final Message sendMessage = new Message();
        sendMessage.setConversationType(Conversation.ConversationType.PRIVATE);
        sendMessage.setTargetId(id);
        sendMessage.setContent(message);

        TextMessage textMessage = TextMessage.obtain("我对这套楼盘感兴趣,请联系我");

        final Message sendTextMessage = new Message();
        sendTextMessage.setConversationType(Conversation.ConversationType.PRIVATE);
        sendTextMessage.setTargetId(id);
        sendTextMessage.setContent(textMessage);

        // The text call is issued before the card call, and neither waits for the other's
        // callback. Every callback is empty, so results and errors are not acted on.
        RongIM.getInstance().sendMessage(sendTextMessage, "我对这套楼盘感兴趣,请联系我", "我对这套楼盘感兴趣,请联系我", new IRongCallback.ISendMediaMessageCallback() {

            @Override
            public void onProgress(Message message, int i) {

            }

            @Override
            public void onCanceled(Message message) {

            }

            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
        RongIM.getInstance().sendMessage(sendMessage, MESSAGE_TYPE_ORDER, MESSAGE_TYPE_ORDER, new IRongCallback.ISendMediaMessageCallback() {

            @Override
            public void onProgress(Message message, int i) {

            }

            @Override
            public void onCanceled(Message message) {

            }

            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }
}
