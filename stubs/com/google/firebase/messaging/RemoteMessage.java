package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the push SDK's message, which is not served here: its data is filled from the
 * Bundle that whoever delivers it hands in.
 */
public class RemoteMessage {

    private final Map<String, String> mData = new HashMap<>();

    public RemoteMessage(Bundle bundle) {
        for (String key : bundle.keySet()) {
            mData.put(key, bundle.getString(key));
        }
    }

    public Map<String, String> getData() {
        return mData;
    }

}
