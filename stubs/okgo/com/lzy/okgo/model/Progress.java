// Stand-in for OkGo 3.x (com.lzy.okgo.model.Progress): how far a download has got.
package com.lzy.okgo.model;

public class Progress {
    public long currentSize;
    /** -1 when the server did not say. */
    public long totalSize;
    public float fraction;
}
