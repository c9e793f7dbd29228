// Stand-in for the Baidu Mobads SDK (not served by any registry): ad slot kinds.
package com.baidu.mobads;

public enum AdSize {
    Banner, Square, InterstitialGame, InterstitialReader, InterstitialRefresh, InterstitialOther,
    InterstitialForVideoBeforePlay, InterstitialForVideoPausePlay, RewardVideo, PrerollVideoNative,
    FeedNative, FeedH5TemplateNative
}
