// Stands in for CaptureStrategy of com.zhihu.matisse, which no reachable registry serves: where a photo taken from
// the picker goes. The file is written through the app's FileProvider with this authority (the manifest must
// declare it); isPublic also adds the photo to the shared gallery.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
