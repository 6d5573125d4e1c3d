package com.rallavia.baby.cb;

/** 自动生成的帮助类，使用 {@link BuildConfig#DEBUG} 来辨别开发 和 发行 环境
 * 这将被始终生成. 不要修改!
 *  */
public final class BuildConfig {
    public final static boolean DEBUG = true;
}
