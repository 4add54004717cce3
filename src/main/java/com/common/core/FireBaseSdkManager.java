package com.common.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * setConfigSettings must run before fetch, isEqual or getString, because those calls use the
 * remote-config instance it assigns.
 */
public class FireBaseSdkManager {

    private boolean isDebug = false;
    private FirebaseAnalytics firebaseAnalytics;
    private  FirebaseRemoteConfig firebaseRemoteConfig ;

    public FireBaseSdkManager(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public void setConfigSettings(boolean isDebug, Map<String, Object> defaults)
    {
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(isDebug)
                .build();
        firebaseRemoteConfig.setConfigSettings(configSettings);
        // Defaults are what getString returns for keys that no fetched and activated config has
        // set.
        firebaseRemoteConfig.setDefaults(defaults);
    }

    public  void  getID()
    {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {
               // Logs the instance ID token once the asynchronous request completes. A failed request,
               // for example with no network, logs nothing. Nothing is returned to the caller.
               if (!task.isSuccessful()) {
                   return;
               }
               String idToken =  task.getResult().getToken();
               Log.d("IID_TOKEN",idToken);
            }
        });
    }
    public  void fetch(Activity activity) {
        long cacheExpiration = 3600; // 1 hour in seconds.
        // If your app is using developer mode, cacheExpiration is set to 0, so each fetch will
        // retrieve values from the service.
        if (firebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        firebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(activity, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            Log.d("unity firebase","firebase success");
                            // After config data is successfully fetched, it must be activated before newly fetched
                            // values are returned.
                            firebaseRemoteConfig.activateFetched();
                        } else {
                            Log.d("unity firebase","firebase fail");

                        }
                    }
                });
    }

    public void setDebug(boolean condition)
    {
        isDebug = condition;
    }

    public void onEvent(String key, HashMap<String, String> statisticsInfo) {
        Bundle bundle = new Bundle();
        Iterator<String> it = statisticsInfo.keySet().iterator();
        String currKey = null;
        while(it.hasNext()) {
            currKey = it.next();
            // Every value is sent as a string, so numbers passed through this overload reach
            // analytics as text.
            bundle.putString(currKey, statisticsInfo.get(currKey).toString());
        }
        firebaseAnalytics.logEvent(key, bundle);
    }
    public void onEvent(String key, String[] customKeys, String[] customVal) {
        Bundle bundle = new Bundle();
        // customVal must be at least as long as customKeys. Extra values are ignored.
        for (int i = 0; i < customKeys.length; ++i) {
            // Digits-only values are sent as int. When parseInt fails, they fall back to long; for
            // example, "3000000000" exceeds the int range and goes as a long.
            if (customVal[i].matches("[0-9]{1,}"))
            {
                try {
                    bundle.putInt(customKeys[i], Integer.parseInt(customVal[i]));
                }
                catch (Exception ex)
                {
                    bundle.putLong(customKeys[i], Long.parseLong(customVal[i]));
                }
            }
            else if (customVal[i].matches("^[0-9]+(\\.[0-9]+)?$"))
            {
                bundle.putFloat(customKeys[i], Float.parseFloat(customVal[i]));
            }
            else
            {
                bundle.putString(customKeys[i], customVal[i]);

            }
        }

        firebaseAnalytics.logEvent(key, bundle);
    }

    public boolean isEqual(String key, String value)
    {
        // A null value is never equal, even before the remote value is read.
        if (value == null)
            return  false;
        String remoteValue = firebaseRemoteConfig.getString(key);
        // The key and the remote value are logged only after setDebug(true).
        if (isDebug)
        {
            Log.d("unity firebase","firebase cofing key: "+ key + " value:"+remoteValue);
        }
        return value.equals(remoteValue);
    }

    public String getString(String key)
    {
        String value = firebaseRemoteConfig.getString(key);
        if (isDebug)
        {
            Log.d("unity firebase","firebase cofing key: "+ key + " value:"+value);
        }
        return value;
    }
}
