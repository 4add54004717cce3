package com.facebook.share;

/**
 * Stand-in for the Facebook SDK's sharer, which is not rebuilt here: only its result type.
 */
public interface Sharer {
    final class Result {
    }
}
