// Stand-in for ShareSDK's SinaWeibo platform (sharing service, not rebuilt): its name only.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
