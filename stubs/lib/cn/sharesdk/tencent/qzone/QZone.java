// Stand-in for ShareSDK's QZone platform (sharing service, not rebuilt): its name only.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
