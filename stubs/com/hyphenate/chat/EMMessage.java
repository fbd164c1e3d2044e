// Stand-in for the Hyphenate IM SDK's EMMessage: one text message of the in-memory IM stand-in.
// Parcelable, as the app passes it in an Intent extra.
package com.hyphenate.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class EMMessage implements Parcelable {
    private final String from;
    private final String to;
    private final long msgTime;
    private final EMMessageBody body;

    private EMMessage(String from, String to, long msgTime, EMMessageBody body) {
        this.from = from;
        this.to = to;
        this.msgTime = msgTime;
        this.body = body;
    }

    /** A text message from the signed-in user to the user named to. */
    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(EMClient.getInstance().getCurrentUser(), to, System.currentTimeMillis(),
                new EMTextMessageBody(content));
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public EMMessageBody getBody() {
        return body;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the sender, recipient, time and text go into the parcel, where the Hyphenate class
        // also carries the message id, status and type.
        dest.writeString(from);
        dest.writeString(to);
        dest.writeLong(msgTime);
        dest.writeString(((EMTextMessageBody) body).getMessage());
    }

    public static final Creator<EMMessage> CREATOR = new Creator<EMMessage>() {
        @Override
        public EMMessage createFromParcel(Parcel in) {
            return new EMMessage(in.readString(), in.readString(), in.readLong(),
                    new EMTextMessageBody(in.readString()));
        }

        @Override
        public EMMessage[] newArray(int size) {
            return new EMMessage[size];
        }
    };
}
