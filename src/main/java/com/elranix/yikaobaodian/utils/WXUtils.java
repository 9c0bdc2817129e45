package com.elranix.yikaobaodian.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.elranix.yikaobaodian.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;

/**
 * Shares a web page to WeChat through the WeChat open SDK.
 */
public class WXUtils {

    /**
     * Side of the thumbnail sent with a message; WeChat refuses thumbnails over 32 KB.
     */
    private static final int THUMB_SIZE = 120;

    private final Context mContext;

    public WXUtils(Context context) {
        this.mContext = context;
    }

    /**
     * true when the WeChat app is installed on the device.
     */
    public boolean isWXInstalled(Context context, IWXAPI api) {
        return api != null && api.isWXAppInstalled();
    }

    /**
     * Sends the link url with title and description: scene 0 to a chat, 1 to the moments
     * timeline. The app icon is the thumbnail.
     */
    public void sendMsg(IWXAPI api, int scene, String url, String title, String description) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        Bitmap icon = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
        if (icon != null) {
            Bitmap thumb = Bitmap.createScaledBitmap(icon, THUMB_SIZE, THUMB_SIZE, true);
            msg.thumbData = toJpeg(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    private byte[] toJpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
