package com.bravidor;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 新浪分享callback
 */
public class WBShareActivity extends WBShareCallBackActivity {
}
