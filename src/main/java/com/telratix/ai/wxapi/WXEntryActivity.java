/*
 * Declares a class with no members of its own, so all its behavior is inherited from
 * AbsWXCallbackActivity.
 */
package com.telratix.ai.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {
}
