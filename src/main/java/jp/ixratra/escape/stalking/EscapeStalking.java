/*
 * Hosts the cocos2d-x game activity and gives the native game static entry points for ads,
 * sharing, analytics, review prompts and purchases. onCreate stores the activity in the static me
 * field and builds each ad object and SDK client once. The static methods read those fields, so
 * none of them may run before onCreate. Calls that touch views are posted to the main looper, so
 * they work from the GL thread and run in the order they were posted. Purchase-screen returns and
 * the AppC startup result go back to native code through the two native methods.
 */
package jp.ixratra.escape.stalking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.kskkbys.rate.RateThisApp;

import jp.live_aid.aid.AdController;
import jp.ixratra.escape.stalking.cocosExt.AidPlugin;
import jp.ixratra.escape.stalking.cocosExt.Metaps;

import net.app_c.cloud.sdk.AppCCloud;
import net.nend.android.NendAdIconLayout;
import net.nend.android.NendAdView;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class EscapeStalking extends Cocos2dxActivity
            implements AppCCloud.OnAppCCloudStartedListener
{
	private static final String TAG			= "EscapeStalking";

	/**
	 * Set in onCreate and read by the static methods for startActivity, runOnUiThread and the
	 * analytics tracker; it holds the most recently created activity.
	 */
	private static Activity me				= null;
	
	/**
	 * Constructing this popup-image controller also stores it in AidPlugin's static _instance,
	 * which AidPlugin's static show methods use.
	 */
	private AidPlugin aid					= null;
	private AidPlugin aidText				= null;
	
	//---------------------------------------------------------------------
	/*
     * AppC
     */
    protected static AppCCloud appCCloud = null;
    

    //---------------------------------------------------------------------
    /*
     * AppCのポイントキーです　必ず、一致させてください
     */
    private static final String APPC_POINT_KEY = "point";
    
    public static final String AID_MEDIA_CODE = "YOUR_AID_MEDIA_CODE";
    public static final String AID_MEDIA_CODE_TEXT = "YOUR_AID_MEDIA_CODE";
    
	//---------------------------------------------------------------------
	public static final String NEND_BANNER_APP_ID 		= "YOUR_NEND_API_KEY";
	public static final int NEND_BANNER_SPOT_ID 			= 187849;

	public static final String NEND_ICON_APP_ID 			= "YOUR_NEND_API_KEY";
	public static final int NEND_ICON_SPOT_ID 			= 187849;
	
	/**
	 * Static so the static start and stop methods can reach the views that initNendAd creates; all
	 * of these are null until then.
	 */
	public static 	NendAdIconLayout NendIconView 					= null;
	
	/**
	 * NendSartBanner and NendStopBanner show and hide the banner by swapping between the two
	 * parameter objects below, not by changing its visibility.
	 */
	public static 	NendAdView NendBannerView 						= null;
	public static 	RelativeLayout.LayoutParams NendBannerLayoutParamsOut 	= null;
	public static RelativeLayout.LayoutParams NendBannerLayoutParamsBottom 	= null;
	//---------------------------------------------------------------------
    public static final boolean IS_IN_APP_PURCHASE = true;

	
    static {
        // Loads libcocos2dcpp when the class initializes, before any instance exists, so the
        // native methods declared here and in MetapsReceiver can be bound.
        System.loadLibrary("cocos2dcpp");
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState){
    	Log.d(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        //---------------------------------------------------------------------
        me = this;
        
		this.initImobileAd();
		this.initNendAd();

		// Posted to the main looper, so it runs after onCreate returns and moves the banner off
		// screen until the game calls NendSartBanner.
		this.NendStopBanner();
		

		// Created here because onResume and onPause call into them.
		aid = new AidPlugin(AID_MEDIA_CODE, this, AdController.CreativeStyle.POPUP_IMAGE);
		// A non-popup style, so AidPlugin stores this one in _instanceText and gives it no dialog
		// blocker.
		aidText = new AidPlugin(AID_MEDIA_CODE_TEXT, this, AdController.CreativeStyle.PLAIN_TEXT);
		
		//appC
        appCCloud = new AppCCloud(this).on(AppCCloud.API.PURCHASE).start();
    	//metaps
		Metaps.initMetaps();
    }

    
    @Override
    protected void onResume(){
        super.onResume();
        Log.d(TAG, "onResume");
        
        // Preloading starts on each resume and stops in onPause, so ads only preload while the
        // activity is in the foreground.
        aid.startPreloading();
        aidText.startPreloading();
    }
    
    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart");

        // Ties analytics activity tracking to the visible lifetime; trackView and trackEvent send
        // through the same EasyTracker instance.
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop");

        EasyTracker.getInstance(this).activityStop(this);
    }
    
    @Override
    protected void onPause() {
    	// Preloading is stopped before super.onPause, the reverse of the order in onResume.
    	aid.stopPreloading();
    	aidText.stopPreloading();
     super.onPause();
     Log.d(TAG, "onPause");
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        Log.d(TAG, "onDestroy");
    }

    @Override
    public void finish()
    {
    	super.finish();
        //AppC teardown
        appCCloud.finish();
    }
    
    
    
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests RGB 5-6-5 color with no alpha, a 16-bit depth buffer and an 8-bit stencil
        // buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }
    
    
	// ------------------------------- AD -------------------------------
	public void initNendAd() {
		Log.d(TAG, "main initNendAd");

		// 画面サイズ.
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		// The density turns 55 dp into pixels: at density 1.5, 55 × 1.5 + 0.5 = 83 after the int
		// cast, so the banner is 73 px high and the icon strip 83 px.
		display.getMetrics(metrics);

		// 画面密度からバナーの高さを計算.
		int height = (int)(55 * metrics.density + 0.5f);
		
		//直下地の作成
		RelativeLayout relativeLayout = new RelativeLayout(this);
		LinearLayout.LayoutParams params = new	LinearLayout.LayoutParams (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);    	
		// The full-screen RelativeLayout is added on top of the existing content, so the banner
		// and icons float over the GL view instead of resizing it.
		addContentView(relativeLayout, params);

		// -- Banner --
		NendBannerView = new NendAdView(
				getApplicationContext(), NEND_BANNER_SPOT_ID, NEND_BANNER_APP_ID);

		// レイアウトの設定を行います.
		NendBannerLayoutParamsBottom = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		//高さを調整
		NendBannerLayoutParamsBottom.height = height - 10;
		// ViewをBOTTOM/CENTER表示にするためにalignParentでボトムと横方向の中央に指定
		NendBannerLayoutParamsBottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		NendBannerLayoutParamsBottom.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		// Viewを追加します.
		relativeLayout.addView(NendBannerView, NendBannerLayoutParamsBottom);
		// バナーの表示開始
		NendBannerView.loadAd();

		// 画面外に追い出して非表示にするためのレイアウト
		NendBannerLayoutParamsOut = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height - 9999);
		// A left margin of 9999 px pushes the banner past the right edge of the screen, hiding it
		// while it stays attached and loaded.
		NendBannerLayoutParamsOut.leftMargin = 9999;

		// -- Icons -- a strip at the top, hidden until NendStartIcons
		NendIconView = new NendAdIconLayout(getApplicationContext(), NEND_ICON_SPOT_ID, NEND_ICON_APP_ID);
		NendIconView.setVisibility(View.GONE);
		// With no alignment rule it sits at the top of the parent, full width and as tall as the
		// unadjusted banner height.
		relativeLayout.addView(NendIconView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height));
		NendIconView.loadAd();
	}
    
    /**
     * Safe to call from the game thread because the visibility change itself runs later on the
     * main looper.
     */
    public static void NendStartIcons(){
    	Log.d(TAG, "NendStartIcons called");
    	setIconsVisibility(View.VISIBLE);
    }
    /**
     * Restores the bottom-center parameters built in initNendAd. Because the swap is posted, a
     * start and a stop called in a row take effect in that order.
     */
    public static void NendSartBanner(){
    	Log.d(TAG, "NendSartBanner called");

		Handler mainThread = new Handler(Looper.getMainLooper());
		
		mainThread.post(new Runnable() {
		    @Override
		    public void run() {
		    	NendBannerView.setLayoutParams(NendBannerLayoutParamsBottom);
		    }
		});
    }
    public static void NendStopIcons(){
    	Log.d(TAG, "NendStopIcons called");
    	setIconsVisibility(View.GONE);
    }
    /**
     * Posted to the main looper like the banner's params swap.
     */
    private static void setIconsVisibility(final int visibility){
		new Handler(Looper.getMainLooper()).post(new Runnable() {
		    @Override
		    public void run() {
		    	// visibility is final so this anonymous Runnable can capture it.
		    	NendIconView.setVisibility(visibility);
		    }
		});
    }
    /**
     * Counterpart of NendSartBanner; onCreate also calls it once so the banner starts hidden.
     */
    public static void NendStopBanner(){
    	Log.d(TAG, "NendStopBanner called");
		Handler mainThread = new Handler(Looper.getMainLooper());
		
		mainThread.post(new Runnable() {
		    @Override
		    public void run() {
		    	NendBannerView.setLayoutParams(NendBannerLayoutParamsOut);
		    }
		});
    }

	// ------------------------------- App Series -------------------------------
    public static void AppSeriesShow(String url)
    {
    	// Opens the url in whatever app handles ACTION_VIEW for it. startActivity throws
    	// ActivityNotFoundException if no app does, and nothing here catches it.
    	Log.d(TAG, "AppSeriesShow called");
        //アプリシリーズの表示
        final Uri appUrl = Uri.parse(url);
        final Intent intent = new Intent(Intent.ACTION_VIEW, appUrl);
        me.startActivity(intent);
    }
    
	// ------------------------------- Tweet -------------------------------
    public static void showTweetDialog(String status)
    {
    	Log.d(TAG, "showTweetDialog called");
        String url = String.format("http://twitter.com/home?status=%s", Uri.encode(status));
        // An unescaped '#' would start the URI fragment and cut off the status text. Uri.encode
        // escapes it with the rest of the status.
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        me.startActivity(intent);
    }
    
    // ------------------------------- ga -------------------------------
    public static void trackView(String view){
    	Log.d(TAG, "trackView called view["+view+"]");
		Tracker tracker = EasyTracker.getInstance(me);
		// The &cd screen name stays set on the tracker for later hits, so each call overwrites it
		// before sending the app-view hit.
		tracker.set("&cd", view);
		tracker.send(MapBuilder.createAppView().build());
    }
    public static void trackEvent(String category, String action, String label){
    	Log.d(TAG, "trackEvent called category["+category+"] action["+action+"] label["+label+"]");
		Tracker tracker = EasyTracker.getInstance(me);
		// Passing null as the value sends the event with no numeric value.
		tracker.send(MapBuilder.createEvent(category, action, label, null/*value*/).build());
    }
    

	// ------------------------------- I-link -------------------------------
    private void initImobileAd(){
		// Only logs; no ad SDK is set up here.
		Log.d(TAG, "jni initImobileAd");
    }
    
	// ------------------------------- GooglePlay rate -------------------------------
    public static void ReviewGoogleReview(){
		Log.d(TAG, "ReviewGoogleReview called");
		
		// The dialog is built on the UI thread because native callers run on another thread. The
		// texts are static RateThisApp fields, so they are assigned before each show.
		me.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				RateThisApp.DIALOG_TITLE = "ありがとうございます";
				RateThisApp.DIALOG_MESSAGE = "ストーカー女からの脱出をプレイして頂きありがとうございます。\nもしよろしければ、レビューをして頂けると幸いです！";
				RateThisApp.DIALOG_CANCEL = "投稿しない";
				RateThisApp.DIALOG_OK = "投稿する";
				
				RateThisApp.showRateSimpleDialog(me);				
			}
		});
    }
    
    
   	// ------------------------------- AppC -------------------------------

    /*
	 * アクティビティの復帰時に呼ばれます。
	 * 33581 は課金ビルダーからの戻りです。
	 */
	@Override
	public void onActivityResult(final int request, final int result, final Intent data) {
		// Only request code 33581 is handled, and the result code and data are ignored; super is
		// not called, so other request codes get no handling here.
		switch (request) {
		case 33581:
			Log.d("onActivityResult","課金ビルダーからの戻り");
			backPurchaseBuilder();
			break;
		}
	}
	private native static void backPurchaseBuilder();
	
	
	/*
	 * OnAppCCloudStartedListenerを実装しています。
	 * 
	 * @see net.app_c.cloud.sdk.AppCCloud.OnAppCCloudStartedListener
	 */
	@Override
	public void onAppCCloudStarted(boolean connected) {
	    if(connected){
	        Log.d("onAppCCloudStarted","AppCの初期化成功");
	    }else{
	        Log.d("onAppCCloudStarted","AppCの初期化失敗です・・");
	    }
	    // The flag goes to native code whether or not AppC connected, so the game learns of a
	    // failure too.
	    setAppCInitialized(connected);
	}
	
	private native static void setAppCInitialized(boolean success);

}
