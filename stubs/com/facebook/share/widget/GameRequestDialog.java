package com.facebook.share.widget;

/**
 * Stand-in for the Facebook SDK's game request dialog, which is not rebuilt here: only its type.
 */
public class GameRequestDialog {
}
