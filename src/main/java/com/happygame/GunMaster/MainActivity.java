/*
 * Launches Unity's player and ties the share service to the activity's lifetime. The service is
 * set up after the player is created, gets every activity result after Unity has seen it, and is
 * released before the player is destroyed.
 */
package com.happygame.GunMaster;

import android.content.Intent;
import android.os.Bundle;

import com.common.core.ShareService;
import com.unity3d.player.UnityPlayerActivity;

/**
 * The game's launcher activity: Unity's player, with Facebook's share and login service beside it.
 */
public class MainActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareService.getInstance().init(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareService.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        ShareService.getInstance().onDestroy();
        super.onDestroy();
    }
}
