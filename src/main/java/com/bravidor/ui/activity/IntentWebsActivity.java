/*
 * Hosts a web page in an X5 WebView, with its URL, title, share data and a few display switches
 * taken from the launching intent. Page navigations whose URLs carry an h5type marker open native
 * screens, share boards or the login flow, or close the screen; other http(s) links and unknown
 * schemes load in place, and mailto/geo/tel go to the system. Results come back into the page as
 * javascript: calls: the user id after login, and the chosen country codes after the country
 * dialog. The country dialog's adapter is built off the UI thread by getCity, and showDialog waits
 * for it. The chrome client covers image upload, fullscreen video, JS dialogs and the progress
 * bar, and onActivityResult finishes the upload and login round trips.
 */
package com.bravidor.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bravidor.R;
import com.bravidor.adapter.ChooseForignCityAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.CountryEntity;
import com.bravidor.event.ChoosePantentChinaCityEvent;
import com.bravidor.util.CLog;
import com.bravidor.util.MPermissionUtils;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.X5WebView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IntentWebsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.all_wb)
    X5WebView                                webView;
    @BindView(R.id.web_ll)
    LinearLayout                             webLl;
    @BindView(R.id.web_rl)
    RelativeLayout                           webRl;
    @BindView(R.id.web_back_iv)
    ImageView                                backIv;
    @BindView(R.id.web_title_tv)
    TextView                                 titleTv;
    @BindView(R.id.web_share_iv)
    TextView                                 shareIv;
    @BindView(R.id.video_view)
    FrameLayout                              videoview;
    @BindView(R.id.progressBar1)
    ProgressBar                              progressBar;
    @BindView(R.id.web_choose_tv)
    TextView                                 chooseTv;
    @BindView(R.id.web_close_tv)
    TextView                                 closeTv;

    /**
     * Select-all box of the country dialog. It is null until showDialog first runs, so the event
     * handler at the bottom checks it before use.
     */
    private CheckBox                         allCb;
    private Tencent                          mTencent;
    private Dialog                           shareDialog, selectorDialog;
    /**
     * Created and registered with the app id in initData.
     */
    private IWXAPI                           iwxapi;
    /**
     * Replaced wholesale on the executor thread by getCity. The initial empty list is only a
     * placeholder until then.
     */
    private List<CountryEntity>              forignList     = new ArrayList<CountryEntity>();
    private ListView                         chinaLv;
    /**
     * Kept as a field so hideCustomView can ask the same client to leave fullscreen when the
     * activity pauses.
     */
    private xWebChromeClient                 xwebchromeclient;
    /**
     * Non-null exactly while a fullscreen video view is attached to videoview. inCustomView reads
     * it, and onShowCustomView uses it to refuse a second view.
     */
    private View                             xCustomView;
    /**
     * Callback from the last onShowCustomView, told in onHideCustomView that the custom view is
     * gone.
     */
    private IX5WebChromeClient.CustomViewCallback xCustomViewCallback;
    /**
     * Wait dialog created in initView before initData runs. The URL handler shows it for
     * h5type=sos and dismisses it for h5type=2/4.
     */
    private com.bravidor.util.CustomWaitDialog dialog;
    private ChooseForignCityAdapter          forignCityAdapter;

    private static final int REQUEST_CODE_PERMISSION_SD = 10002;
    private static final int REQUEST_CODE_SETTING = 10003;
    /**
     * Pending upload callback for the older single-Uri openFileChooser path. onActivityResult
     * answers it on SDK levels below Lollipop.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending upload callback for the Lollipop+ onShowFileChooser path. onActivityResult answers
     * this one on Lollipop and newer.
     */
    private ValueCallback<Uri[]> mUploadMessage5;
    /**
     * Request code used by both file-chooser paths. It must differ from the login request code 101
     * that onActivityResult also matches.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;

    /**
     * Single worker thread that runs getCity's asset read and JSON parse. onDestroy shuts it down.
     */
    ExecutorService                          singleThreadExecutor = Executors.newSingleThreadExecutor();
    /**
     * Set from the "type" extra. h5type=3 opens the patent list for "1" and the brand list for
     * "2"; the default empty string makes that branch do nothing.
     */
    private String                           detailType            = "";
    /**
     * The share fields keep these empty defaults unless the intent has a "shareType" extra, which
     * makes initData overwrite them.
     */
    private String                           shareUrl              = "";
    private String                           shareTitle            = "";
    private String                           shareContent          = "";
    /**
     * Default image path on external storage. It is replaced only when a "shareImage" extra is
     * present alongside "shareType".
     */
    private String                           shareImage            = Environment.getExternalStorageDirectory().getPath()
            + "/examplecorp/applymoney.png";
    private String                           shareType      = "";

    @Override
    public int getViewId() {
        // Layout resource for this screen; it must contain every id bound above.
        return R.layout.activity_web;
    }

    @Override
    public void onPause() {
        // Leaves fullscreen video before pausing. Any exception from that is printed and
        // swallowed, so webView.onPause and super.onPause still run.
        try {
            if (inCustomView()) {
                hideCustomView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards against the WebView field not having been bound.
        if (webView != null) {
            webView.onResume();
        }
    }

    public boolean inCustomView() {
        // True only between onShowCustomView storing a view and onHideCustomView clearing it.
        return (xCustomView != null);
    }

    public void hideCustomView() {
        // The chrome client returns early when no custom view is showing, so calling this outside
        // fullscreen is harmless.
        xwebchromeclient.onHideCustomView();
    }

    @JavascriptInterface
    @SuppressLint("SetJavaScriptEnabled")
    private void initData() {
        //请求电话、相机、定位和存储权限
        MPermissionUtils.requestPermissionsResult(this, 1, new String[]{Manifest.permission.CALL_PHONE,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new MPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {

            }

            @Override
            public void onPermissionDenied() {
                MPermissionUtils.showTipsDialog(IntentWebsActivity.this);
            }
        });
        // SDK handles are created with fixed app ids. iwxapi must be registered with the same id
        // it was created with.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", MyApplication.getInstance());
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        if (getIntent().hasExtra("type")) {
            detailType = getIntent().getStringExtra("type");
        }
        // "patAnalyze" turns on the country picker and starts loading its data in the background,
        // so showDialog has an adapter by the time the user taps.
        if (getIntent().hasExtra("patAnalyze")) {
            chooseTv.setVisibility(View.VISIBLE);
            getCity();
        } else {
            chooseTv.setVisibility(View.GONE);
        }
        // Checked after "patAnalyze" so that a share screen always hides the choose button, even
        // when both extras are present.
        if (getIntent().hasExtra("shareType")) {
            shareType = getIntent().getStringExtra("shareType");
            shareIv.setVisibility(View.VISIBLE);
            chooseTv.setVisibility(View.GONE);
            // getStringExtra yields null for an absent key, so these fields can end up null when
            // "shareType" is present without them.
            shareUrl = getIntent().getStringExtra("shareUrl");
            shareTitle = getIntent().getStringExtra("shareTitle");
            shareContent = getIntent().getStringExtra("shareContent");
            if (getIntent().hasExtra("shareImage")) {
                shareImage = getIntent().getStringExtra("shareImage");
            }
        }
        // Loads only a non-empty URL. Without one the WebView stays blank but the rest of the
        // setup still runs.
        if (getIntent().hasExtra("url") && !ToolUtil.StringIsEmpty(getIntent().getStringExtra("url"))) {
            CLog.e("AA", "" + getIntent().getStringExtra("url"));
            webView.loadUrl(getIntent().getStringExtra("url"));
        }
        // An intent title wins until onReceivedTitle overwrites it, which happens only with the
        // "webType" extra.
        if (getIntent().hasExtra("title") && !ToolUtil.StringIsEmpty(getIntent().getStringExtra("title"))) {
            titleTv.setText(getIntent().getStringExtra("title"));
        }
        // API 19 and above render the WebView on a hardware layer; older versions use a software
        // layer.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        if (Build.VERSION.SDK_INT >= 21) {
        }
        xwebchromeclient = new xWebChromeClient();
        webView.setWebChromeClient(xwebchromeclient);
        // The client intercepts every navigation. Branches are tested top to bottom by substring
        // match, so the first matching marker wins.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest,
                    WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                CLog.e("AA", "" + url);
                // Starts login for a result with request code 101. onActivityResult pushes the
                // returned uid into the page when the result code is 102.
                if (url.contains("h5type=0")) {//去登录
                    // isFastDoubleClick debounces branches that open a screen, so a double-fired
                    // navigation does not open two copies.
                    if (!ToolUtil.isFastDoubleClick()) {
                        Intent intent = new Intent(IntentWebsActivity.this, LoginActivity.class);
                        intent.putExtra("Login", 1);
                        startActivityForResult(intent, 101);
                    }
                } else if (url.contains("h5type=sos")) {
                    dialog.show();
                } else if (url.contains("h5type=1") && !url.contains("h5type=10")) {//问答 抢单
                    if (!ToolUtil.isFastDoubleClick()) {
                        Intent intent = new Intent(IntentWebsActivity.this, AgentListActivity.class);
                        // These parameters are parsed from the raw URL, unlike the decoded URL
                        // used by branches 3, 8 and 10, so percent-escapes reach AgentListActivity
                        // unchanged.
                        intent.putExtra("typeCode", (String) ToolUtil.getUrlPramNameAndValue(url).get("typeCode"));
                        intent.putExtra("dictionaryCode", (String) ToolUtil.getUrlPramNameAndValue(url).get("dictionaryCode"));
                        intent.putExtra("slow", (String) ToolUtil.getUrlPramNameAndValue(url).get("slow"));
                        startActivity(intent);
                    }
                } else if (url.contains("h5type=2") || url.contains("h5type=4")) {
                    if (!ToolUtil.isFastDoubleClick()) {
                        // Closes the wait dialog that h5type=sos may have shown, then opens the
                        // car screen.
                        dialog.dismiss();
                        Intent intent = new Intent(IntentWebsActivity.this, MineCarActivity.class);
                        startActivity(intent);
                    }
                } else if (url.contains("h5type=3")) {//打开专利或商标列表
                    if (!ToolUtil.isFastDoubleClick()) {
                        Intent intent = null;
                        // Any other detailType leaves intent null, and the navigation is swallowed
                        // with nothing opened.
                        if (detailType.equals("1")) {
                            intent = new Intent(IntentWebsActivity.this, CompanyPatentListActivity.class);
                        } else if (detailType.equals("2")) {
                            intent = new Intent(IntentWebsActivity.this, CompanyBrandListActivity.class);
                        }
                        if (intent != null) {
                            try {
                                // The URL is decoded as UTF-8 before reading AN. An encoding
                                // failure is printed and nothing is opened.
                                intent.putExtra("search",
                                        (String) ToolUtil.getUrlPramNameAndValue(URLDecoder.decode(url, "UTF-8")).get("AN"));
                                startActivity(intent);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else if (url.contains("h5type=6")) {
                    ToastUtil.showToastShortMiddle("提交成功,请静候佳音");
                    // Shows the success toast, then closes the screen.
                    finish();
                } else if (url.contains("h5type=8")) {
                    //跟经纪人下单
                    Intent intent = new Intent(IntentWebsActivity.this, AssignAgentActivity.class);
                    // Unlike the branches above, this one is not debounced. Each extra is read
                    // from the decoded URL, with the URL parameter names mapped to different extra
                    // names (price to money, filedCode to domainId, and so on).
                    try {
                        intent.putExtra("money",
                                (String) ToolUtil.getUrlPramNameAndValue(URLDecoder.decode(url, "UTF-8")).get("price"));
                        intent.putExtra("domainId",
                                (String) ToolUtil.getUrlPramNameAndValue(URLDecoder.decode(url, "UTF-8")).get("filedCode"));
                        intent.putExtra("domainName",
                                (String) ToolUtil.getUrlPramNameAndValue(URLDecoder.decode(url, "UTF-8")).get("filedName"));
                        intent.putExtra("errandTypeId",
                                (String) ToolUtil.getUrlPramNameAndValue(URLDecoder.decode(url, "UTF-8")).get("typeCode"));
                        intent.putExtra("errandTypeName",
                                (String) ToolUtil.getUrlPramNameAndValue(URLDecoder.decode(url, "UTF-8")).get("typeName"));
                        intent.putExtra("businessId",
                                (String) ToolUtil.getUrlPramNameAndValue(URLDecoder.decode(url, "UTF-8")).get("childCode"));
                        // An empty or missing childName falls back to the fixed default label.
                        if (!ToolUtil.StringIsEmpty(
                                (String) ToolUtil.getUrlPramNameAndValue(URLDecoder.decode(url, "UTF-8")).get("childName"))) {
                            intent.putExtra("businessName",
                                    (String) ToolUtil.getUrlPramNameAndValue(URLDecoder.decode(url, "UTF-8")).get("childName"));
                        } else {
                            intent.putExtra("businessName", "全流程");
                        }
                        intent.putExtra("faciIds",
                                (String) ToolUtil.getUrlPramNameAndValue(URLDecoder.decode(url, "UTF-8")).get("faciId"));
                        intent.putExtra("faciName", (String) ToolUtil.getUrlPramNameAndValue(URLDecoder.decode(url, "UTF-8"))
                                .get("faciName"));
                        startActivity(intent);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else if (url.contains("h5type=9")) {
                    // Same back behaviour as the hardware back key in onKeyDown.
                    if (webView.canGoBack()) {
                        // Pages on this host prefix step back twice. From history [A, viewer], the
                        // first goBack leaves the viewer and the second moves one further back.
                        if (webView.getUrl().startsWith("https://hk1-word-view.officeapps.live.com")) {
                            webView.goBack();
                        }
                        webView.goBack();
                    } else {
                        // With no history, the page is blanked and the window's views are removed
                        // before finishing, so the page stops rendering as the screen closes.
                        webView.loadUrl("about:blank");
                        ViewGroup views = (ViewGroup) getWindow().getDecorView();
                        views.removeAllViews();
                        finish();
                    }
                } else if (url.contains("h5type=10")) {
                    try {
                        // Share target, title and description come from the decoded URL; the
                        // thumbnail is a fixed drawable. open() shows the board, and shareListener
                        // toasts the outcome.
                        UMWeb web = new UMWeb(
                                (String) ToolUtil.getUrlPramNameAndValue(URLDecoder.decode(url, "UTF-8")).get("shareUrl"));//分享的页面
                        web.setTitle(
                                (String) ToolUtil.getUrlPramNameAndValue(URLDecoder.decode(url, "UTF-8")).get("title"));//标题
                        UMImage thumb = new UMImage(IntentWebsActivity.this, R.mipmap.img_patent_ranking);
                        web.setThumb(thumb); //缩略图
                        web.setDescription(
                                (String) ToolUtil.getUrlPramNameAndValue(URLDecoder.decode(url, "UTF-8")).get("subTitle"));//描述
                        new ShareAction(IntentWebsActivity.this).withMedia(web)
                                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ,
                                        SHARE_MEDIA.SINA)
                                .setCallback(shareListener)
                                .open();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    webView.loadUrl(url);
                } else if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
                    // mailto, geo and tel are handed to whichever system app views that URI.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else {
                    // Any other scheme is still loaded in the WebView.
                    webView.loadUrl(url);
                }
                // Returns true on every path, so the WebView never navigates on its own; every
                // load above is explicit.
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for every key, so all key events are consumed here. Back walks history or
        // closes the screen, and the volume keys adjust the music stream directly.
        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                if (webView.getUrl().startsWith("https://hk1-word-view.officeapps.live.com")) {
                    webView.goBack();
                }
                webView.goBack();
            } else {
                webView.loadUrl("about:blank");
                ViewGroup view = (ViewGroup) getWindow().getDecorView();
                view.removeAllViews();
                finish();
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, -1, 5);
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, 1, 5);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Unregistering balances the EventBus registration made in initView.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // shutdown lets a running getCity task finish but accepts no new tasks.
        singleThreadExecutor.shutdown();
        if (webView != null) {
            // Child views are removed before destroy so the WebView is torn down empty.
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    protected void initView() {
        // The wait dialog must exist before initData installs the URL handler that shows it. The
        // EventBus registration here is undone in onDestroy.
        dialog = new com.bravidor.util.CustomWaitDialog(this);
        EventBus.getDefault().register(this);
        initSystemBarTint(true);
        // A maximum of 100 matches the 0–100 progress values that onProgressChanged passes
        // straight through.
        progressBar.setMax(100);
        initData();
    }

    @OnClick({R.id.web_back_iv, R.id.web_choose_tv, R.id.web_close_tv, R.id.web_share_iv})
    @Override
    public void onClick(View arg0) {
        //防重复点击
        if (!ToolUtil.isFastDoubleClick()) {
            // All four buttons share one debounce, so a quick second tap on any of them is
            // ignored.
            switch (arg0.getId()) {
                case R.id.web_back_iv:
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        // Back without history closes the screen, blanking the page and clearing
                        // the window first, as in onKeyDown.
                        webView.loadUrl("about:blank");
                        ViewGroup view = (ViewGroup) getWindow().getDecorView();
                        view.removeAllViews();
                        finish();
                    }
                    break;
                case R.id.web_choose_tv:
                    // Does nothing until getCity has built the adapter.
                    showDialog();
                    break;
                case R.id.web_close_tv:
                    // Close always finishes, whatever the page history.
                    webView.loadUrl("about:blank");
                    ViewGroup view = (ViewGroup) getWindow().getDecorView();
                    view.removeAllViews();
                    finish();
                    break;
                case R.id.web_share_iv:
                    // The board lists four platforms. Each choice builds its own UMWeb from the
                    // share fields set in initData and shares directly to the chosen platform.
                    new ShareAction(IntentWebsActivity.this)
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ,
                                    SHARE_MEDIA.SINA)
                            .setShareboardclickCallback(new ShareBoardlistener() {
                                @Override
                                public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                    // Three platforms use shareTitle as the title; WEIXIN_CIRCLE
                                    // gets a composed title in the branch below.
                                    if (share_media == SHARE_MEDIA.SINA || share_media == SHARE_MEDIA.QQ
                                            || share_media == SHARE_MEDIA.WEIXIN) {
                                        UMWeb web = new UMWeb(shareUrl);
                                        web.setTitle(shareTitle);
                                        // The thumbnail follows shareType: "2" and "1" each pick
                                        // their own image, and anything else uses the logo.
                                        if (shareType.equals("2")) {
                                            UMImage thumb = new UMImage(IntentWebsActivity.this,
                                                    R.mipmap.img_share_patent);
                                            web.setThumb(thumb);
                                        } else if (shareType.equals("1")) {
                                            UMImage thumb = new UMImage(IntentWebsActivity.this,
                                                    R.mipmap.img_apply_money);
                                            web.setThumb(thumb);
                                        } else {
                                            UMImage thumb = new UMImage(IntentWebsActivity.this,
                                                    R.mipmap.img_logo);
                                            web.setThumb(thumb);
                                        }
                                        web.setDescription(shareContent);
                                        new ShareAction(IntentWebsActivity.this).withMedia(web)
                                                .setPlatform(share_media)
                                                .setCallback(shareListener)
                                                .share();
                                    } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                        UMWeb web = new UMWeb(shareUrl);
                                        // The first word of shareContent is prefixed to the title.
                                        // For shareContent "ABC 123" and shareTitle "T", the title
                                        // becomes "ABC：T"; with no space, it is just "T".
                                        if (shareContent.contains(" ")) {
                                            web.setTitle(shareContent.substring(0, shareContent.indexOf(" "))
                                                    + "：" + shareTitle);
                                        } else {
                                            web.setTitle(shareTitle);
                                        }
                                        if (shareType.equals("2")) {
                                            UMImage thumb = new UMImage(IntentWebsActivity.this,
                                                    R.mipmap.img_share_patent);
                                            web.setThumb(thumb);
                                        } else if (shareType.equals("1")) {
                                            UMImage thumb = new UMImage(IntentWebsActivity.this,
                                                    R.mipmap.img_apply_money);
                                            web.setThumb(thumb);
                                        } else {
                                            UMImage thumb = new UMImage(IntentWebsActivity.this,
                                                    R.mipmap.img_logo);
                                            web.setThumb(thumb);
                                        }
                                        web.setDescription(shareContent);
                                        new ShareAction(IntentWebsActivity.this).withMedia(web)
                                                .setPlatform(share_media)
                                                .setCallback(shareListener)
                                                .share();
                                    }
                                }
                            }).open();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Every callback has an empty body, so any completion, error or cancel delivered to this
     * listener is ignored.
     */
    public class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object o) {

        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    }

    //处理文件选择、全屏视频、js弹窗和加载进度
    public class xWebChromeClient extends WebChromeClient {

        //扩展h5上传图片的方法
        public void openFileChooser(ValueCallback<Uri> uploadFile) {
            // Stores the callback for onActivityResult and opens a system picker limited to
            // images, under FILECHOOSER_RESULTCODE.
            mUploadMessage = uploadFile;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
        }

        /**
         * This overload and the next drop acceptType and capture, so pages always get the same
         * image-only picker.
         */
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
            openFileChooser(uploadFile);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            openFileChooser(uploadFile);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                FileChooserParams fileChooserParams) {
            // Lollipop+ path. Returning true tells the WebView that the app will answer
            // filePathCallback, which onActivityResult does. fileChooserParams is ignored, and the
            // picker is always image-only.
            mUploadMessage5 = filePathCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
            return true;
        }

        //用网页标题作为标题栏文字
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Page titles replace the bar text only when the intent has "webType" and the title is
            // non-empty. Otherwise the intent's "title" stays.
            if (getIntent().hasExtra("webType") && !ToolUtil.StringIsEmpty(title)) {
                titleTv.setText(title);
            }
        }

        //播放网络视频时全屏会被调用的方法
        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            // Switches orientation and hides the page before the duplicate check, so these two
            // steps also happen when a second view is refused.
            setRequestedOrientation(0);
            webView.setVisibility(View.GONE);
            //如果一个视图已经存在，那么立即终止
            if (xCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            // Records the view and callback so onHideCustomView can detach exactly this view and
            // notify its owner.
            videoview.addView(view);
            xCustomView = view;
            xCustomViewCallback = callback;
            videoview.setVisibility(View.VISIBLE);
            titleTv.setText("视频");
        }

        //    视频播放退出全屏会被调用的
        @Override
        public void onHideCustomView() {
            // Safe to call when no video is fullscreen. onPause relies on this.
            if (xCustomView == null) {
                // 不是全屏播放状态
                return;
            }
            // Hide the custom view.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Undoes onShowCustomView: restores portrait, detaches and forgets the view, notifies
            // the callback and shows the page again. The title is cleared rather than restored.
            xCustomView.setVisibility(View.GONE);
            // 移除自定义的view.
            videoview.removeView(xCustomView);
            xCustomView = null;
            videoview.setVisibility(View.GONE);
            // 告诉chromeclient我们正在离开.
            xCustomViewCallback.onCustomViewHidden();
            // 回到我们的view.
            webView.setVisibility(View.VISIBLE);
            titleTv.setText("");
        }

        //返回给J用作html页面的一个alert展示
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The dialog is not cancelable, so the OK button is the only way out and the JS alert
            // always resolves through confirm. Returning true tells the WebView the alert is
            // handled here.
            AlertDialog.Builder dlg = new AlertDialog.Builder(IntentWebsActivity.this);
            dlg.setMessage(message);
            dlg.setTitle("提示");
            dlg.setCancelable(false);
            dlg.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                }
            });
            dlg.create();
            dlg.show();
            return true;
        }

        //返回给用作html页面的一个confirm框
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            // Every way out resolves the JS result: OK confirms, while Cancel, tapping outside or
            // back cancel it.
            AlertDialog.Builder dlg = new AlertDialog.Builder(IntentWebsActivity.this);
            dlg.setMessage(message);
            dlg.setTitle("提示");
            dlg.setCancelable(true);
            dlg.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                }
            });
            dlg.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.cancel();
                }
            });
            dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    result.cancel();
                }
            });
            //关掉处理键盘事件。
            dlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Back cancels the result and returns false so the dialog still processes the
                    // key. Every other key returns true and is swallowed.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        result.cancel();
                        return false;
                    } else return true;
                }
            });
            dlg.create();
            dlg.show();
            return true;
        }

        //返回给用作html页面的一个prompt框
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            // Not cancelable, so the page gets either the edited text through confirm or a cancel
            // from the Cancel button.
            final JsPromptResult res = result;
            AlertDialog.Builder dlg = new AlertDialog.Builder(IntentWebsActivity.this);
            dlg.setMessage(message);
            final EditText input = new EditText(IntentWebsActivity.this);
            input.setText(defaultValue);
            dlg.setView(input);
            dlg.setCancelable(false);
            dlg.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    res.confirm(input.getText().toString());
                }
            });
            dlg.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    res.cancel();
                }
            });
            dlg.create();
            dlg.show();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar shows for values 0–99 and hides at 100, so it disappears exactly when a load
            // reports completion.
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
                if (newProgress != 100) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Toasts the share outcome for both share paths; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.showToastShortMiddle("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showToastShortMiddle("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showToastShortMiddle("分享取消");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri result = null;
        Log.e("IntentWebs", "request" + requestCode + " result" + resultCode);
        // Every result is forwarded to the share SDK first, so its platform callbacks still work
        // whatever the request code.
        UMShareAPI.get(IntentWebsActivity.this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // The SDK level decides which pending callback to answer, matching the chooser path
            // the WebView used on that version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // With no pending callback there is nothing to answer.
                if (null == mUploadMessage5) {
                    return;
                }
                // A cancelled pick still answers with null and clears the callback, so the page's
                // file input is released.
                if (resultCode == RESULT_CANCELED && null != mUploadMessage5) {
                    mUploadMessage5.onReceiveValue(null);
                    mUploadMessage5 = null;
                    return;
                }
            } else {
                if (null == mUploadMessage) {
                    return;
                }
                if (resultCode == RESULT_CANCELED && null != mUploadMessage) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                    return;
                }
            }
            if (data != null) {
                // retrieve data stored in the intent
                if (data != null && resultCode == -1) result = data.getData();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mUploadMessage5.onReceiveValue(new Uri[]{result});
                } else {
                    mUploadMessage.onReceiveValue(result);
                }
            }
        } else if (requestCode == 101 && resultCode == 102) {
            // Runs on the UI thread's queue. The page must define interaction.getUsrId to receive
            // the uid returned by LoginActivity.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:interaction.getUsrId('" + data.getStringExtra("uid") + "')");
                }
            });
        }
    }

    public void getCity() {
        // Reads and parses the country list asset on the worker thread. The adapter field stays
        // null until this finishes, and showDialog checks for that.
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String forignStr = ToolUtil.getFromAssets("foreigncity.txt", IntentWebsActivity.this);
                forignList = new Gson().<List<CountryEntity>>fromJson(forignStr,
                        new TypeToken<ArrayList<CountryEntity>>() {
                        }.getType());
                // Clears every entry's check flag, so the picker starts with nothing selected.
                for (int i = 0; i < forignList.size(); i++) {
                    forignList.get(i).setIscheck(false);
                }
                forignCityAdapter = new ChooseForignCityAdapter(IntentWebsActivity.this, forignList);
            }
        });
    }

    private void showDialog() {
        // A tap before getCity has finished does nothing.
        if (forignCityAdapter == null) {
            return;
        }
        selectorDialog = new Dialog(this, R.style.Push_Dialog_Fullscreen);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_foreign, null);
        allCb = (CheckBox) view.findViewById(R.id.choose_foreigns_all_city_tv);
        chinaLv = (ListView) view.findViewById(R.id.dialog_foreign_lv);
        TextView sureTv = (TextView) view.findViewById(R.id.dialog_foreign_sure_tv);
        chinaLv.setAdapter(forignCityAdapter);
        // The dialog is shown before its content view is set. The select-all box starts from the
        // adapter's current all-checked state.
        selectorDialog.show();
        selectorDialog.setContentView(view);
        selectorDialog.setCanceledOnTouchOutside(true);
        allCb.setChecked(forignCityAdapter.getAllIsCheck());
        allCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the click toggles the box, a now-checked box makes the adapter clear its
                // selection with setAllChecked(false). Unchecking leaves the adapter as it is.
                if (allCb.isChecked()) {
                    forignCityAdapter.setAllChecked(false);
                }
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result reaches the page as first.country(...): the fixed "TOTALDB" when
                // select-all is checked, otherwise the adapter's checked ids. The dialog is
                // dismissed straight away, before the posted call runs.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (allCb.isChecked()) {
                            webView.loadUrl("javascript:first.country('" + "TOTALDB" + "')");
                        } else {
                            webView.loadUrl("javascript:first.country('" + forignCityAdapter.getCheckListId() + "')");
                        }
                    }
                });
                selectorDialog.dismiss();
            }
        });
    }

    /**
     * Keeps the select-all box in step with the adapter's events. Events that arrive before
     * showDialog has created the box are ignored.
     */
    @Subscribe
    public void ChoosePantentChinaCityEvent(ChoosePantentChinaCityEvent choosePantentChinaCityEvent) {
        if (allCb != null) {
            allCb.setChecked(choosePantentChinaCityEvent.isCheck());
        }
    }
}
