// Stand-in for ShareSDK's WechatMoments platform (sharing service, not rebuilt): its name only.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
